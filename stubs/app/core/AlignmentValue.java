package app.core;

// Stand-in for Compose's Alignment under the name the video player holds it by; Alignments.Bias is one.
public interface AlignmentValue {
}
