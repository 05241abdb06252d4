/*
 * Tests StreamSource against an add-on at a loopback address where no connection succeeds. After
 * two connection errors the source rests: a third search fails with a TransientError whose retry
 * wait is 25 to 30 seconds, and the reason is kept in cooldownReason and lastFailure. A manifest
 * whose last argument is true makes search refuse with an ErrorMessage.
 */
package app.core

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An add-on source's back-off and its lossless-output rule. */
class StreamSourceTest {
    private fun source(lossless: Boolean) = StreamSource(
        "http://127.0.0.1:9/addon",
        OkHttpClient(),
        AddonManifest("down", "Down", null, null, setOf("search", "stream"), emptyList<Any>(), false, false, lossless),
        { emptyMap() },
        { false },
    )

    @Test
    fun twoFailuresRestTheSourceWithoutAnotherRequest() = runBlocking {
        val source = source(false)
        // Each of the first two searches reaches the address and fails with ConnectionError.
        repeat(2) { assertEquals(ErrorOutcome(ConnectionError), source.search("harbour", null)) }
        val resting = source.search("harbour", null) as ErrorOutcome
        assertTrue((resting.value as TransientError).retryMs in 25_000L..30_000L)
        assertEquals(listOf("It couldn't be reached.", "It couldn't be reached."), listOf(source.cooldownReason, source.lastFailure))
    }

    @Test
    fun aSourceAskingForLosslessOutputIsNotUsedWithoutOne() = runBlocking {
        val refused = source(true).search("harbour", null) as ErrorOutcome
        assertTrue((refused.value as ErrorMessage).message.startsWith("It asks to be used only with an output that carries lossless audio"))
    }
}
