package app.core;

// Stand-in for the type NodeSpec2's element is made for: its element only compares and hashes it.
public interface NodeTypeSpec {
}
