package app.core

import androidx.sqlite.SQLiteConnection

/**
 * One entity type's insert on a database connection (Room's insert adapter): [insert] runs it and gives the new
 * row id. The forms with a continuation are the ones the coroutine bodies of PlayerTask call; nothing in them
 * suspends, so they answer at once.
 */
class InsertAdapter<T>(private val insertOne: (SQLiteConnection, T) -> Long) {
    fun insert(conn: SQLiteConnection, entity: T): Long = insertOne(conn, entity)

    fun insertAndReturnId(conn: SQLiteConnection?, entity: T, @Suppress("UNUSED_PARAMETER") continuation: Any?): Any =
        insertOne(conn!!, entity)

    @Suppress("UNCHECKED_CAST")
    fun insert(conn: SQLiteConnection?, entities: List<*>, @Suppress("UNUSED_PARAMETER") continuation: Any?): Any {
        entities.forEach { insertOne(conn!!, it as T) }
        return Unit
    }

    /** The entity's insert-or-replace (the adapter's statement replaces), as the upsert form of PlayerTask kind 8. */
    fun upsert(conn: SQLiteConnection?, entity: T, @Suppress("UNUSED_PARAMETER") continuation: Any?): Any {
        insertOne(conn!!, entity)
        return Unit
    }
}
