package app.core;

// Stand-in for the glass rendering mode the device supports; Liquid is the refracting glass, Simple the flat one.
// No mode is provided here (the renderer is not rebuilt), so GlassEffects.localGlassMode reads null.
public enum UiCapability {
    Simple,
    Liquid
}
