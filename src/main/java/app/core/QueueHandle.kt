package app.core

import androidx.room3.RoomDatabase

/** The database-backed QueueDao. */
class QueueHandle(@JvmField val db: RoomDatabase) : QueueDao {
    companion object
}
