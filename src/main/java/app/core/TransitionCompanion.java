package app.core;

/** TransitionFilter's companion object; it holds nothing the code reads. */
public final class TransitionCompanion {
}
