package app.core;

/** The format an imported library was read from; callers compare it by identity. */
public interface LibraryFormat {
}
