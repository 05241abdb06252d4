package app.core;

// Stand-in for the glass rendering mode the device supports; Liquid is the refracting glass, Simple the flat one.
// The app's root content (AppContent) and the recognition overlay provide it from the Feel settings' Glass.
public enum UiCapability {
    Simple,
    Liquid
}
