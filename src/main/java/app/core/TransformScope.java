package app.core;

/** The scope a result transform runs in; callers use only the type. */
public interface TransformScope {
}
