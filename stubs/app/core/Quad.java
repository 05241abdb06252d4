package app.core;

// Stand-in for a four-value holder under the name TrackSerializer.toQuad makes (from a QuadSource's four values).
public final class Quad {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Quad(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
