package app.core;

// Stand-in for the experiment switch FlagProvider's getService reads: off unless set.
public final class ExperimentFlags {
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();
    public final java.util.concurrent.atomic.AtomicBoolean enabled = new java.util.concurrent.atomic.AtomicBoolean();
}
