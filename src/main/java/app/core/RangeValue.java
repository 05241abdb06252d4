package app.core;

/** The value a range spec applies over its span; callers use only the type. */
public interface RangeValue {
}
