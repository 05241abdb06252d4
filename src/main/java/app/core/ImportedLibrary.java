/*
 * Immutable value for an imported library, holding its format, its playlists and its liked items,
 * with value-based equals, hashCode and toString.
 */
package app.core;

import java.util.List;

public final class ImportedLibrary
{
    public final LibraryFormat format;
    public final List<ImportedPlaylist> playlists;
    public final List<ImportItem> liked;
    
    public ImportedLibrary(final LibraryFormat format, final List<ImportedPlaylist> playlists, final List<ImportItem> liked) {
        this.format = format;
        this.playlists = playlists;
        this.liked = liked;
    }
    
    /**
     * Returns a copy that uses the given playlists and reuses the original format and liked list.
     */
    public static ImportedLibrary withPlaylists(final ImportedLibrary importedLibrary, final List list) {
        final LibraryFormat format = importedLibrary.format;
        final List liked = importedLibrary.liked;
        return new ImportedLibrary(format, list, liked);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImportedLibrary)) {
            return false;
        }
        final ImportedLibrary importedLibrary = (ImportedLibrary)o;
        // format is compared by identity, and the two lists are compared with
        // LayoutHelper.areEqual.
        return this.format == importedLibrary.format && LayoutHelper.areEqual(this.playlists, importedLibrary.playlists) && LayoutHelper.areEqual(this.liked, importedLibrary.liked);
    }
    
    @Override
    public final int hashCode() {
        // format and liked must be non-null here, because their hashCode methods are called
        // directly.
        final int hash = CapacityCalculator.mixHash(this.playlists, this.format.hashCode() * 31, 31);
        return this.liked.hashCode() + hash;
    }
    
    @Override
    public final String toString() {
        return "ImportedLibrary(format=" + this.format + ", playlists=" + this.playlists + ", liked=" + this.liked + ")";
    }
}
