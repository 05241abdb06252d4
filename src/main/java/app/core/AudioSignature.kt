package app.core

/**
 * An audio fingerprint of a short capture, as ShazamRecognizer sends it (the bytes go into a
 * data URI). The generator that makes one is in no file of this tree.
 */
interface AudioSignature {
    fun bytes(): ByteArray
}
