package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;

// Stand-in for a library's SQLite query helper (DeferredTask kind 13): runs the query and hands back its rows.
public final class SqlQuery {
    public final SQLiteDatabase db;
    public final String sql;

    public SqlQuery(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public Cursor cursor() {
        return db.rawQuery(sql, null);
    }

    // Passes the cursor, moved to each row in turn, to the consumer.
    public void forEach(Consumer consumer) {
        Cursor cursor = cursor();
        try {
            while (cursor.moveToNext()) {
                consumer.accept(cursor);
            }
        } finally {
            cursor.close();
        }
    }
}
