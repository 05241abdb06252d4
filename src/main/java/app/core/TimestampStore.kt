package app.core

import androidx.room3.RoomDatabase

/** A value kept in a database: TimestampUpdater kind 1 writes it in a write transaction. */
interface TimestampStore {
    val database: RoomDatabase

    fun writeValue(value: Long)
}
