/*
 * Reads the bundled asset as one string, parses it as a JSON array and turns each element into an
 * AnnouncementItem. Elements are dropped one by one, but a parse failure drops the whole list.
 */
package app.core

import android.content.Context
import android.util.Log
import org.json.JSONArray

/**
 * Notices shipped inside the app: the JSON array in assets/notifications.json, one object per
 * notice with the AnnouncementItem fields. A missing or unreadable file gives no notices.
 */
object AssetRepository {
    private const val TAG = "AssetRepository"
    const val NOTIFICATIONS_ASSET = "notifications.json"

    @JvmStatic
    fun loadNotificationsFromAssets(context: Context): List<AnnouncementItem> {
        val text = try {
            // use closes the reader even when reading throws.
            context.assets.open(NOTIFICATIONS_ASSET).bufferedReader().use { it.readText() }
        } catch (e: java.io.IOException) {
            // Only I/O failures end here; malformed JSON is caught by the second try.
            return emptyList()
        }
        // Text that is not a valid JSON array throws here, so no notice survives.
        return try {
            val array = JSONArray(text)
            (0 until array.length()).mapNotNull { index ->
                val notice = array.optJSONObject(index) ?: return@mapNotNull null
                // optString gives "" for a missing key, so a missing or blank id or title skips
                // the element.
                val id = notice.optString("id").takeIf { it.isNotBlank() } ?: return@mapNotNull null
                val title = notice.optString("title").takeIf { it.isNotBlank() } ?: return@mapNotNull null
                // Missing body, time, tag and minVersion become ""; blank url and actionLabel
                // become null.
                AnnouncementItem(
                    id = id,
                    title = title,
                    body = notice.optString("body"),
                    time = notice.optString("time"),
                    tag = notice.optString("tag"),
                    url = notice.optString("url").takeIf { it.isNotBlank() },
                    actionLabel = notice.optString("actionLabel").takeIf { it.isNotBlank() },
                    priority = notice.optString("priority", "normal"),
                    createdAt = notice.optLong("createdAt", 0L),
                    minVersion = notice.optString("minVersion"),
                )
            }
        } catch (e: org.json.JSONException) {
            Log.w(TAG, "Bundled notices are not valid JSON", e)
            emptyList()
        }
    }
}
