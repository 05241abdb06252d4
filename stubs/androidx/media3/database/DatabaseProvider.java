// Stand-in for androidx.media3.database.DatabaseProvider (Media3): the SQLite database caches keep their index in.
package androidx.media3.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
