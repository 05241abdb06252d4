package app.core

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Reads one announcement document of the cloud collection; a document without an id, title or
 * body gives null. Optional fields fall back to "" (tag, time), "normal" (priority) and 0 (createdAt).
 */
object AnnouncementParser {
    @JvmStatic
    fun parse(document: DocumentSnapshot): AnnouncementItem? {
        if (!document.exists()) return null
        val id = document.id?.takeIf { it.isNotBlank() } ?: return null
        val title = document.getString("title")?.takeIf { it.isNotBlank() } ?: return null
        val body = document.getString("body") ?: return null
        return AnnouncementItem(
            id = id,
            title = title,
            body = body,
            time = document.getString("time").orEmpty(),
            tag = document.getString("tag").orEmpty(),
            url = document.getString("url")?.takeIf { it.isNotBlank() },
            actionLabel = document.getString("actionLabel")?.takeIf { it.isNotBlank() },
            priority = document.getString("priority") ?: "normal",
            createdAt = document.getLong("createdAt") ?: 0L,
            minVersion = document.getString("minVersion").orEmpty(),
        )
    }
}
