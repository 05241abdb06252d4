/*
 * Wraps the library read from an import source as the Parsed case of ImportParseResult.
 */
package app.core;

/** An import source that was read: the library it holds. */
public final class ParseSuccess implements ImportParseResult.Parsed {
    public final ImportedLibrary library;

    public ParseSuccess(ImportedLibrary library) {
        this.library = library;
    }

    public final ImportedLibrary getLibrary() {
        return this.library;
    }

    /**
     * Returns the same library as getLibrary, under the name the interface asks for.
     */
    @Override
    public final ImportedLibrary getPlaylist() {
        return this.library;
    }

    @Override
    public String toString() {
        return "ParseSuccess(library=" + this.library + ")";
    }
}
