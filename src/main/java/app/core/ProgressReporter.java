/*
 * Callback that, each time it runs, increments a counter and passes the importer the playlist
 * name, its one-based position, the library's playlist count, the new count and the stored total.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class ProgressReporter implements Callback {
    public final ImportedPlaylist dataSource;
    public final int index;
    public final ImportedLibrary list;
    public final AtomicInteger counter;
    public final PlaylistImporter logger;
    public final int totalCount;

    public ProgressReporter(ImportedPlaylist libraryQuery, int i, ImportedLibrary importedLibrary, AtomicInteger atomicInteger, PlaylistImporter playlistImporter, int i2) {
        this.dataSource = libraryQuery;
        this.index = i;
        this.list = importedLibrary;
        this.counter = atomicInteger;
        this.logger = playlistImporter;
        this.totalCount = i2;
    }

    @Override
    public final Object invoke() {
        String str = this.dataSource.name;
        // index is zero-based, so the first playlist reports position 1.
        int i = this.index + 1;
        int size = this.list.playlists.size();
        // incrementAndGet returns the updated value atomically, so concurrent runs on one counter
        // each report a different count.
        int count = this.counter.incrementAndGet();
        PlaylistImporter playlistImporter = this.logger;
        playlistImporter.publishProgress(this.totalCount, str, i, size, count);
        return kotlin.Unit.INSTANCE;
    }
}
