package app.core;

/** How an encrypted sample is to be decrypted; the sinks here only pass it on (no DRM is played). */
public final class SampleCryptoData {
}
