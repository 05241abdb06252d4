package app.core;

/**
 * Why an animation ended: it ran to its end (Finished) or stopped at a bound (BoundReached).
 */
public enum OutcomeValue {
    BoundReached,
    Finished
}
