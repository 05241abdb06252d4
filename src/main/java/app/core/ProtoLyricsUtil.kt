@file:JvmName("ProtoLyricsUtil")

package app.core

import android.app.Notification
import android.app.Service

// lyricsFromSource and fetchLyrics (the lyrics lookup) stand in LyricsLookup.kt, and the protobuf and Tink
// helpers (varint and field reading, key parameters) in ProtoWireUtil.kt.

/**
 * Packs the raw bits of [first] into the high and those of [second] into the low 32 bits of a Long.
 */
fun packFloatPair(first: Float, second: Float): Long {
    val hi = first.toRawBits().toLong() shl 32
    // The mask stops sign extension: raw bits 0xBF800000 (-1.0f) widen to 0xFFFFFFFFBF800000 and
    // would overwrite the high half without it.
    val lo = second.toRawBits().toLong() and 4294967295L
    return hi or lo
}

/**
 * Starts [service] in the foreground; on failure logs which foreground service type it must declare and rethrows.
 */
fun startForegroundSafely(service: Service, serviceId: Int, notification: Notification, type: Int, typeName: String) {
    try {
        service.startForeground(serviceId, notification, type)
    } catch (e: RuntimeException) {
        LayoutHelper.logError("Util", "The service must be declared with a foregroundServiceType that includes $typeName")
        // The rethrow keeps the failure visible to the caller; the log only adds the type hint.
        throw e
    }
}
