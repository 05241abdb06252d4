package app.core;

// Stand-in for Compose's Density under the name HomeScreenKt reads LocalDensity as: a PixelConverter (the one
// DensityLocals makes for the host is one).
public interface ScreenDensity extends PixelConverter {
}
