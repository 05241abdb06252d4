/*
 * Provides timeout helpers for suspending blocks, streamed SHA-256 hashing of files, AES-GCM
 * decryption with size checks, log-tag shortening and mapping of java.util.logging levels to
 * Android log priorities. The three timeout entry points that take an EffectFunction go through
 * runTimed. runTimed registers the timeout and then starts the block in the caller's continuation.
 * The nullable variant tells its own timeout apart from others by the identity of the
 * TimeoutRequest it created.
 */
package app.core

import java.io.File
import java.security.MessageDigest
import java.util.logging.Level
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object AppUtils3 {
    /**
     * Registers a timeout of coroutine.timeMillis with the delay taken from the caller's context,
     * wraps the returned handle in a DisposingHandler and attaches it to the request through
     * AuthFlow.onCompletion, all before the block starts undispatched in the current thread.
     */
    fun runTimed(coroutine: TimeoutRequest, block: EffectFunction<Any?, Any?, Any?>): Any? {
        val delay = Loader.delayOf(coroutine.continuation.context)
        val parentJob = delay.invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
        val cts = DisposingHandler(parentJob)
        AuthFlow.onCompletion(coroutine, true, cts)
        return TimeoutScope.startUndispatched(coroutine, false, coroutine, block)
    }

    /**
     * Reads the file in 64 KiB chunks so large files are never fully loaded into memory, then
     * renders each digest byte as two lowercase hex digits, giving a 64-character string.
     */
    fun sha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { stream ->
            val buffer = ByteArray(65_536)
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString(separator = "") { "%02x".format(it) }
    }

    suspend fun withTimeout(ms: Long, block: EffectFunction<Any?, Any?, Any?>): Any? {
        // A non-positive timeout fails at once without running the block.
        if (ms <= 0L) throw CoroutineTimeoutException("Timed out immediately", null)
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            runTimed(TimeoutRequest(ms, uCont), block)
        }
    }

    /** withTimeoutOrNull over a preload (DatabaseInitializer.run). */
    suspend fun withTimeoutOrNull(ms: Long, block: DatabaseInitializer): Any? =
        kotlinx.coroutines.withTimeoutOrNull(ms) { block.run() }

    /** withTimeoutOrNull over a plain suspending block. */
    suspend fun withTimeoutOrNull(ms: Long, block: suspend () -> Any?): Any? =
        kotlinx.coroutines.withTimeoutOrNull(ms) { block() }

    suspend fun withTimeoutOrNull(ms: Long, block: EffectFunction<Any?, Any?, Any?>): Any? {
        // A non-positive timeout yields null without running the block.
        if (ms <= 0L) return null
        var coroutine: TimeoutRequest? = null
        return try {
            suspendCoroutineUninterceptedOrReturn { uCont ->
                val timeoutRequest = TimeoutRequest(ms, uCont)
                coroutine = timeoutRequest
                runTimed(timeoutRequest, block)
            }
        } catch (e: CoroutineTimeoutException) {
            // Only the timeout of this call is swallowed
            if (e.coroutine !== coroutine) throw e
            null
        }
    }

    /**
     * Tags longer than 23 characters keep only the part after the last '.' or '$', then are cut to
     * 23 characters; for example a.b.SomeVeryLongClassNameHere becomes SomeVeryLongClassNameHe.
     */
    fun truncateTag(tag: String): String {
        var s = tag
        if (s.length > 23) {
            var i = s.length - 1
            var lastDotIndex = -1
            while (true) {
                if (i < 0) break
                val ch = s[i]
                if (ch == '.' || ch == '$') {
                    lastDotIndex = i
                    break
                }
                i--
            }
            s = s.substring(lastDotIndex + 1)
        }
        val prefixed = "".plus(s)
        val min = Math.min(prefixed.length, 23)
        return prefixed.substring(0, min)
    }

    fun decryptAesGcm(iv: ByteArray, sealed: ByteArray, skipBytes: Int, key: SecretKeySpec): ByteArray? {
        // A 12-byte IV is required; any other size is logged and returns null instead of throwing.
        if (iv.size != 12) {
            Logger.reject("iv is wrong size")
            return null
        }
        // The sealed data after skipBytes must hold at least the 16-byte GCM tag.
        if (sealed.size < 16 + skipBytes) {
            Logger.reject("ciphertext too short")
            return null
        }
        val parameterSpec = GcmSpecs.create(iv, 0, iv.size)
        val cipher = GcmSpecs.cipher.get() as Cipher
        // Mode 2 is Cipher.DECRYPT_MODE; doFinal decrypts from skipBytes to the end and throws if
        // tag verification fails.
        cipher.init(2, key, parameterSpec)
        return cipher.doFinal(sealed, skipBytes, sealed.size - skipBytes)
    }

    /**
     * Returns Android log priorities 6 ERROR, 5 WARN, 4 INFO, 3 DEBUG, 2 VERBOSE; a level between
     * thresholds takes the lower one, so CONFIG (700) maps to 3.
     */
    fun toAndroidLogPriority(level: Level): Int = when {
        level.intValue() >= Level.SEVERE.intValue() -> 6
        level.intValue() >= Level.WARNING.intValue() -> 5
        level.intValue() >= Level.INFO.intValue() -> 4
        level.intValue() >= Level.FINE.intValue() -> 3
        else -> 2
    }

    /**
     * Signed UTF-8 continuation bytes 0x80 to 0xBF fall in -128..-65, so any byte above -65 starts
     * a character.
     */
    fun isUtf8CharStart(byteAtClamped: Byte): Boolean {
        return byteAtClamped > -65
    }
}
