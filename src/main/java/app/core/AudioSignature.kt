package app.core

/**
 * An audio fingerprint of a short capture, as ShazamRecognizer sends it (the bytes go into a
 * data URI); Signature is the one the app makes.
 */
interface AudioSignature {
    fun bytes(): ByteArray
}
