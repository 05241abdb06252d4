// Stand-in for androidx.room3.migration.AutoMigrationSpec: hooks for a generated migration.
package androidx.room3.migration;

import androidx.sqlite.SQLiteConnection;

public interface AutoMigrationSpec {
    default void onPostMigrate(SQLiteConnection connection) {
    }
}
