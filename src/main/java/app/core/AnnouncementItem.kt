package app.core

/**
 * One notice shown in the app's announcements: its text, a tag, an optional link with its label,
 * and a priority. time is the label shown for when it was posted; createdAt and minVersion order
 * and filter notices (0 and "" when unknown).
 */
data class AnnouncementItem @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val time: String,
    @JvmField val tag: String,
    @JvmField val url: String?,
    @JvmField val actionLabel: String?,
    @JvmField val priority: String,
    @JvmField val createdAt: Long = 0L,
    @JvmField val minVersion: String = "",
)
