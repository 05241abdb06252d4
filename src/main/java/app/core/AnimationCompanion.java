package app.core;

/**
 * SwipeAnimationState's companion; it holds nothing of its own (the springs are static fields of
 * SwipeAnimationState).
 */
public final class AnimationCompanion {
}
