/*
 * Opens a version-18 SQLite database under the given name, sets exclusive locking mode, and builds
 * the schema through SchemaMigrator. Every lifecycle callback first makes sure onConfigure has
 * run. onCreate migrates from version 0 and onUpgrade from the old version, while onDowngrade only
 * configures.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public boolean configured;

    public final SchemaSource schema;

    public DatabaseHelper(Context context, SchemaSource schemaFactory, String tableName) {
        super(context, tableName, null, 18);

        schema = schemaFactory;
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        configured = true;
        Cursor cursor = db.rawQuery("PRAGMA locking_mode = EXCLUSIVE", new String[0]);
        try {
            cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (!configured) {
            onConfigure(db);
        }
        new SchemaMigrator(db, schema, (byte) 15).migrate(0);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!configured) {
            onConfigure(db);
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        if (!configured) {
            onConfigure(db);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!configured) {
            onConfigure(db);
        }

        new SchemaMigrator(db, schema, (byte) 15).migrate(oldVersion);
    }
}
