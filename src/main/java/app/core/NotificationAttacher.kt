package app.core

/** Attaches the notifications listener; LoadContinuation2 is the frame of attachNotificationsListener (it keeps a Mutex across suspensions). */
interface NotificationAttacher {
    suspend fun attachNotificationsListener(listener: Any?): Any?
}
