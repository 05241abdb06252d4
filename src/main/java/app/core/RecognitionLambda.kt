package app.core

/**
 * Holds the arguments for one execute call so it can run later.
 */
class RecognitionLambda(
    private val recognizer: ImageLoader,
    private val block: SyncConfig,
    private val variant: Byte
) {
    suspend fun recognize(): Any {
        // Variant 0 runs mode 0, every other variant mode 1
        return recognizer.execute(block, if (variant.toInt() == 0) 0 else 1)
    }
}
