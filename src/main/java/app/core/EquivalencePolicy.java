package app.core;

/** Decides whether a new state value counts as the same as the old one (a state's equality policy). */
public interface EquivalencePolicy {
    boolean equivalent(Object a, Object b);
}
