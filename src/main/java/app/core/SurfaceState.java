package app.core;

/** The state SurfaceComposable's composable is drawn from (its first argument); no file shows its members. */
public interface SurfaceState {
}
