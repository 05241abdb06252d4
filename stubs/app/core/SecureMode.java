package app.core;

// Stand-in for Compose's SecureFlagPolicy: whether a popup window takes FLAG_SECURE from its parent (Inherit), always
// (SecureOn) or never (SecureOff). WindowFlags reads it.
public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}
