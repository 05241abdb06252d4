package app.core;

/** The format an imported library was read from; callers compare it by identity. */
public interface LibraryFormat {
    /** A CSV song list (ImportTask's format before a playlist is read). */
    LibraryFormat CSV = ImportSource.CSV;
}
