package app.core;

// Stand-in for androidx.compose.foundation.layout.IntrinsicSize under the name the intrinsic size elements read:
// whether a node sizes its child by the child's minimum or maximum intrinsic size.
public enum IntrinsicMode {
    Min,
    Max
}
