package app.core;

// Stand-in for Compose's LazyLayoutBeyondBoundsInfo under its raw name: b holds the pa3 intervals kept composed.
public final class tr5 {
    public final Object b = new zi4(new pa3[16]);
}
