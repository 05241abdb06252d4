package app.core;

// Stand-in for what a disposable effect closes when it leaves the composition (DispatchFunction4's kind 9 hands it to CleanupRunnable kind 16).
public interface EffectTarget {
}
