package app.core;

import android.content.ContentValues;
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

    /** Whether this index has made sure of its table, so the worker's frequent writes don't ask again. */
    private volatile boolean tableReady;

    private SQLiteDatabase open() {
        SQLiteDatabase db = database.getWritableDatabase();
        if (!tableReady) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                    + " (id TEXT PRIMARY KEY NOT NULL, uri TEXT NOT NULL, state INTEGER NOT NULL,"
                    + " bytes_downloaded INTEGER NOT NULL, content_length INTEGER NOT NULL, cache_key TEXT, data BLOB)");
            tableReady = true;
        }
        return db;
    }

    /** Every stored download, in the order they were added. */
    public List<DownloadEntry> loadAll() {
        SQLiteDatabase db = open();
        List<DownloadEntry> entries = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT id, uri, state, bytes_downloaded, content_length, cache_key, data FROM " + TABLE + " ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                DownloadEntry entry = new DownloadEntry(cursor.getString(0), Uri.parse(cursor.getString(1)), cursor.getInt(2),
                        new DownloadEntry.Progress(cursor.getLong(3), cursor.getLong(4)));
                entry.cacheKey = cursor.isNull(5) ? null : cursor.getString(5);
                entry.data = cursor.isNull(6) ? null : cursor.getBlob(6);
                entries.add(entry);
            }
        }
        return entries;
    }

    /** Writes the download's row; an update keeps the row's place in the order. */
    public void put(DownloadEntry entry) {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("uri", entry.uri.toString());
        values.put("state", entry.state);
        values.put("bytes_downloaded", entry.progress.bytesDownloaded);
        values.put("content_length", entry.progress.contentLength);
        values.put("cache_key", entry.cacheKey);
        values.put("data", entry.data);
        if (db.update(TABLE, values, "id = ?", new String[]{entry.id}) == 0) {
            values.put("id", entry.id);
            db.insert(TABLE, null, values);
        }
    }

    public void remove(String id) {
        open().delete(TABLE, "id = ?", new String[]{id});
    }
}
