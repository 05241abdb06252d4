/*
 * Declares the Room database's three DAO accessors, which AetherDatabase_Impl implements, plus a
 * static Companion object shared by every instance.
 */
package app.aether.core.data.db;

import app.core.AetherDatabaseCompanion;
import app.core.LibraryDao;
import app.core.PlaylistDao;
import app.core.QueueDao;

import androidx.room3.RoomDatabase;

/**
 * Room database exposing the library, playlist and queue DAOs.
 */
public abstract class AetherDatabase extends RoomDatabase {

    public abstract LibraryDao library();
    public abstract PlaylistDao playlists();
    public abstract QueueDao queue();

    public static final AetherDatabaseCompanion Companion = new AetherDatabaseCompanion();

}
