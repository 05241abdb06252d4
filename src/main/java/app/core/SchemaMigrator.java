package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Brings a {@link DatabaseHelper}'s database up from a version through its schema's steps (the helper
 * creates it with kind 15).
 */
public final class SchemaMigrator {
    public final SQLiteDatabase db;
    public final SchemaSource schema;
    public final byte kind;

    public SchemaMigrator(SQLiteDatabase db, SchemaSource schema, byte kind) {
        this.db = db;
        this.schema = schema;
        this.kind = kind;
    }

    public void migrate(int fromVersion) {
        schema.migrate(db, fromVersion);
    }
}
