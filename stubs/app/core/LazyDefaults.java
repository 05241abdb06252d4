package app.core;

// Stand-in: a default made once on first read (FixedValues kind 8 hands out its value); what the first commit
// made there is not known from its one reader, so the value is this one shared object.
public final class LazyDefaults {
    public static final kotlin.Lazy<LazyDefaults> INSTANCE = kotlin.LazyKt.lazy(LazyDefaults::new);

    private LazyDefaults() {
    }
}
