package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * The schema a {@link DatabaseHelper}'s database is brought to: its owner's steps from a version to the
 * helper's (a fresh database starts from version 0).
 */
public interface SchemaSource {
    void migrate(SQLiteDatabase db, int fromVersion);
}
