package app.core;

// Stand-in for the four values TrackSerializer.toQuad reads (a to d) to make a Quad.
public final class QuadSource {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
