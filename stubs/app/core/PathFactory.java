package app.core;

// Stand-in for Compose's Path() factory (an Android-backed path) under the name the drawing code calls.
public final class PathFactory {
    private PathFactory() {
    }

    public static MoveOp create() {
        return new MoveOp();
    }

    public static MoveOp newPath() {
        return create();
    }
}
