@file:JvmName("JsonUtils")

package app.core

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/** The named member when it is an object, else null. */
fun JsonObject.getObject(key: String): JsonObject? = this[key] as? JsonObject

/** The named member's text when it is a primitive (not JSON null), else null. */
fun JsonObject.getString(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

/** The named member as a whole number, whether sent as a number or as text; else null. */
fun JsonObject.getLong(key: String): Long? {
    val primitive = this[key] as? JsonPrimitive ?: return null
    return primitive.longOrNull ?: primitive.contentOrNull?.toLongOrNull()
}

/** The named member as a whole number that fits an Int (a format's fps or bitrate), else null. */
fun JsonObject.getNumber(key: String): Int? = getLong(key)?.toInt()

/** The named query parameter of this address as a whole number, else null. */
fun String.queryLong(name: String): Long? {
    val query = substringAfter('?', "").substringBefore('#')
    for (part in query.split('&')) {
        if (part.substringBefore('=') == name) return part.substringAfter('=', "").toLongOrNull()
    }
    return null
}

/** Whether the text field's start (or end) selection handle lies inside its visible bounds (DeferredAction kind 0). */
fun isHandleVisible(manager: Tracker, start: Boolean): Boolean = if (start) manager.startHandleVisible else manager.endHandleVisible

/** A number's unsigned big-endian bytes: its two's complement bytes without a leading zero sign byte. */
fun unsignedBytes(value: java.math.BigInteger): ByteArray =
    com.google.crypto.tink.internal.BigIntegerEncoding.toUnsignedBigEndianBytes(value)

/** A non-negative number's big-endian bytes left-padded with zeros to length. */
fun paddedBytes(value: java.math.BigInteger, length: Int): ByteArray =
    com.google.crypto.tink.internal.BigIntegerEncoding.toBigEndianBytesOfFixedLength(value, length)
