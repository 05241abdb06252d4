package app.core;

// Stand-in for the remembered owner of a running shimmer: active while the placeholder shows.
public final class AnimationOwner {
    public boolean active;
}
