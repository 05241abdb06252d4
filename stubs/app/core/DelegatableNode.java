package app.core;

// Stand-in for Compose's DelegatableNode interface, which PaddedLayoutNode implements under the name DelegatingNode
// (the build's DelegatingNode is the delegating-node class).
public interface DelegatableNode {
}
