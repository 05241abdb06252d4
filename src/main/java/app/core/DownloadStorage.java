package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.media3.database.DatabaseProvider;

import java.util.ArrayList;
import java.util.List;

/** The download index: one row per kept download, in the media database the caches share. */
public final class DownloadStorage {
    private static final String TABLE = "kept_downloads";
    private final DatabaseProvider database;

    public DownloadStorage(DatabaseProvider database) {
        this.database = database;
    }

    private void ensureTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id TEXT PRIMARY KEY NOT NULL, uri TEXT NOT NULL, state INTEGER NOT NULL,"
                + " bytes_downloaded INTEGER NOT NULL, content_length INTEGER NOT NULL)");
    }

    /** Every stored download, in the order they were added. */
    public List<DownloadEntry> loadAll() {
        SQLiteDatabase db = database.getWritableDatabase();
        ensureTable(db);
        List<DownloadEntry> entries = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT id, uri, state, bytes_downloaded, content_length FROM " + TABLE + " ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                entries.add(new DownloadEntry(cursor.getString(0), Uri.parse(cursor.getString(1)), cursor.getInt(2),
                        new DownloadEntry.Progress(cursor.getLong(3), cursor.getLong(4))));
            }
        }
        return entries;
    }
}
