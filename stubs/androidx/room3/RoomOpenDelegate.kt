// Stand-in for androidx.room3.RoomOpenDelegate: the schema hooks a database runs when its file is opened.
package androidx.room3

import androidx.sqlite.SQLiteConnection

abstract class RoomOpenDelegate(
    val version: Int,
    val identityHash: String,
    val legacyIdentityHash: String,
) {
    abstract suspend fun createAllTables(connection: SQLiteConnection)
    abstract suspend fun dropAllTables(connection: SQLiteConnection)
    abstract suspend fun onCreate(connection: SQLiteConnection)
    abstract suspend fun onOpen(connection: SQLiteConnection)
    abstract suspend fun onPreMigrate(connection: SQLiteConnection)
    abstract suspend fun onPostMigrate(connection: SQLiteConnection)
    abstract suspend fun onValidateSchema(connection: SQLiteConnection): ValidationResult

    class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)
}
