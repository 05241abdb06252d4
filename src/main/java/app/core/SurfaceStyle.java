package app.core;

/** The style SurfaceComposable's composable takes last; no file shows its members. */
public interface SurfaceStyle {
}
