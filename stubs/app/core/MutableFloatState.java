package app.core;

// Stand-in for Compose's MutableFloatState as the files of this package name it: a float state they read through getValue().
public interface MutableFloatState extends FloatState {
}
