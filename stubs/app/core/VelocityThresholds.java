package app.core;

// Stand-in for SpringConfig's empty Kotlin companion object.
public final class VelocityThresholds {
}
