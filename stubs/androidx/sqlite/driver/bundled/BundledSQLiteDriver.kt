// Stand-in for androidx.sqlite.driver.bundled.BundledSQLiteDriver: opens files with Android's own android.database.sqlite (the framework driver's SqliteConnection) instead of a bundled native SQLite.
package androidx.sqlite.driver.bundled

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import app.core.DatabaseWrapper
import app.core.SqliteConnection

class BundledSQLiteDriver : SQLiteDriver {
    override fun open(fileName: String): SQLiteConnection {
        val db = if (fileName == ":memory:") {
            SQLiteDatabase.create(null)
        } else {
            SQLiteDatabase.openDatabase(
                fileName, null,
                SQLiteDatabase.CREATE_IF_NECESSARY or SQLiteDatabase.OPEN_READWRITE,
            )
        }
        return SqliteConnection(DatabaseWrapper(db))
    }
}
