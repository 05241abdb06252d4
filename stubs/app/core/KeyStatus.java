package app.core;

// Stand-in for Tink's key status as FlagProvider compares it.
public enum KeyStatus {
    PRIMARY, SECONDARY
}
