package app.core;

// Stand-in for the holder of a path drawn over content, read on every draw (DispatchLambda kind 10).
public class PathHolder {
    public IconPath path;
}
