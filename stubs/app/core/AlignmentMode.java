package app.core;

// Stand-in for the alignment mode NodeSpec2's element holds: its element only compares it by identity and hashes it.
public interface AlignmentMode {
}
