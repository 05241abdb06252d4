package app.core;

/** Creates the DefaultFactory that DefaultFactory.getInstance keeps: an empty one. */
public final class a28 {
    public static DefaultFactory d0() {
        return new DefaultFactory();
    }
}
