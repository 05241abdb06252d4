package app.core;

// Stand-in for a sheet's anchored-drag state under its raw name (VideoOverlayLambda's sheet column); the player's SwipeAnimationState is one.
public interface rn1 {
}
