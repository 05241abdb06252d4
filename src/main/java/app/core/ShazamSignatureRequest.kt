package app.core

import kotlinx.coroutines.CoroutineScope
import java.util.Base64

/**
 * Builds a Shazam signature from [samples] and sends it through [client] as a data URI.
 *
 * Uses [fallbackSignature] when the freshly built one holds fewer than 12 peaks. The country code
 * is "US" for the first two attempts or when [countryCode] already is "US".
 */
class ShazamSignatureRequest(
    private val samples: ShortArray,
    private val attempt: Int,
    private val countryCode: String,
    private val fallbackSignature: Signature,
    private val client: ShazamRecognizer,
    private val label: String,
    private val options: Insights,
) {

    suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val signature = Signature.fromSamples(samples, false)
        // Attempts 0 and 1 always use "US"; later attempts use countryCode.
        val country = if (attempt < 2 || countryCode == "US") "US" else countryCode
        // The fallback is sent in place of a signature whose score is below 12.
        val outgoing = if (signature.score() < 12) fallbackSignature else signature
        val sigDataUri = "data:audio/vnd.shazam.sig;base64," +
            Base64.getEncoder().encodeToString(outgoing.bytes())
        // The sample count comes from the raw samples even when the fallback signature is sent.
        return client.postSignature(sigDataUri, samples.size, label, country, options)
    }
}
