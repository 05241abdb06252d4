package app.core

/** The saved play queue (tables queue_item and queue_state). */
interface QueueDao
