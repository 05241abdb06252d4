package app.core;

// Stand-in for a lyrics line's layout info as its layer (DispatchLambda2 kind 16) reads it: the scroll state of the
// list it sits in, null while it is not in one.
public final class TreeItem {
    public ScrollState scrollState;
}
