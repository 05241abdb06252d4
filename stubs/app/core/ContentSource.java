package app.core;

// Stand-in for the source whose content DispatchLambda kind 1 binds to a node; no file reads its members.
public interface ContentSource {
}
