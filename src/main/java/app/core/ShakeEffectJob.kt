package app.core

class ShakeEffectJob(
    private val state: ShakeHost,
    private val origin: Long,
    private val strength: Float,
    private val packedSize: Long,
) : CoroutineTask {
    /**
     * The decoded size is enlarged by 5%, and strength is scaled thirtyfold.
     */
    override suspend fun run() {
        // The low 32 bits of packedSize hold the bits of a float.
        state.owner.animate(origin, strength * 30f, 14f, 2.9f, Float.fromBits((packedSize and 0xffffffffL).toInt()) * 1.05f, 0.6f, 1.7f)
    }
}
