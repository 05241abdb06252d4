package app.core;

import androidx.room3.RoomDatabase;

/** The library's database as the Discover page holds it (LibraryRepository.store): its search history is queried on it. */
public final class LibraryStore {
    public final RoomDatabase database;

    public LibraryStore(RoomDatabase database) {
        this.database = database;
    }
}
