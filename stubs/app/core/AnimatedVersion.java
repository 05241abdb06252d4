package app.core;

// Stand-in for a lyrics line's animated item as its layer (DispatchLambda2 kind 16) reads it: whether it is shown
// and its layout info (null before it is laid out).
public final class AnimatedVersion {
    public boolean visible;
    public TreeItem layoutInfo;

    public boolean isVisible() {
        return visible;
    }
}
