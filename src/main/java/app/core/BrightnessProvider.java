package app.core;

/** The video player's screen brightness (0.01 to 1), which the full-screen window takes (DispatchThunk kind 2). */
public interface BrightnessProvider {
    float brightness();
}
