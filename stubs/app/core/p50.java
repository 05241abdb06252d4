package app.core;

// Stand-in for Compose's Alignment under its raw name, as a box scope's align takes it (an Alignments.Bias).
public interface p50 extends Transform {
}
