package app.core

/**
 * A playable audio stream as the player client builds it (fetchAudioStreams): a StreamInfo with its address, the
 * headers to send and what is known of its format (a progressive stream; which client served it is kept apart,
 * in the client's servedBy).
 */
fun AudioStream(
    url: String,
    headers: Map<String, String>,
    mimeType: String,
    codecs: String?,
    bitrateKbps: Int?,
    sampleRate: Int?,
    contentLength: Long?,
    expiresAtMs: Long?,
    cacheKey: String,
): StreamInfo = StreamInfo(url, headers, mimeType, codecs, bitrateKbps, sampleRate, null, contentLength, expiresAtMs, cacheKey, ManifestType.NONE, null)
