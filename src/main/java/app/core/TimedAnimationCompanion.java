package app.core;

/** TimedAnimation's companion; it holds nothing. */
public final class TimedAnimationCompanion {
}
