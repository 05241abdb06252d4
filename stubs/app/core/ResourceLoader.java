package app.core;

// Stand-in for the layout coordinates callback a selectable text subscribes with (DispatchLambda2 kind 2).
public interface ResourceLoader {
}
