package app.core;

// Stand-in for the node DispatchLambda kind 1 binds to a source's content; no file reads its members.
public class ContentNode {
}
