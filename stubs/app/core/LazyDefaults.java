package app.core;

// Stand-in: a default made once on first read (FixedValues kind 8 hands out its value): this one shared object.
public final class LazyDefaults {
    public static final kotlin.Lazy<LazyDefaults> INSTANCE = kotlin.LazyKt.lazy(LazyDefaults::new);

    private LazyDefaults() {
    }
}
