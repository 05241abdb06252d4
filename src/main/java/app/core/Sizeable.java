package app.core;

/** Something that has a size; callers use only the type. */
public interface Sizeable {
}
