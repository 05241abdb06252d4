package app.core;

// Stand-in for the value type a CreationExtras key is typed with.
public final class ExtrasValue {
}
