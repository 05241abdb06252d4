package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * An add-on source's answer for a stream (MultiParser kind 2): the address and how to play it (format,
 * quality label, MIME type, whether it is encrypted, the headers to send, when it expires, its manifest type
 * "hls", "dash" or "none", codec, sample rate, bit depth, bitrate in kbps) or the source's error text.
 */
public final class StreamManifest {
    public final String url;
    public final String format;
    public final String quality;
    public final String mimeType;
    public final boolean encrypted;
    public final Map<String, String> headers;
    public final Long expiresAt;
    public final String manifestType;
    public final String codec;
    public final Integer sampleRate;
    public final Integer bitDepth;
    public final Integer bitrate;
    public final String error;

    public StreamManifest(String url, String format, String quality, String mimeType, boolean encrypted, Map<String, String> headers,
            Long expiresAt, String manifestType, String codec, Integer sampleRate, Integer bitDepth, Integer bitrate,
            String error) {
        this.url = url;
        this.format = format;
        this.quality = quality;
        this.mimeType = mimeType;
        this.encrypted = encrypted;
        this.headers = headers;
        this.expiresAt = expiresAt;
        this.manifestType = manifestType;
        this.codec = codec;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        this.bitrate = bitrate;
        this.error = error;
    }

    /** When the address stops working, in ms since the epoch (null: it doesn't expire). */
    public Long getExpiresAtMs() {
        return expiresAt;
    }

    /** An answer of only an address and an error; the fields the mask's bits name keep their defaults. */
    public StreamManifest(String url, String error, int mask) {
        this(url, null, null, null, false, Collections.emptyMap(), null, null, null, null, null, null, error);
    }
}
