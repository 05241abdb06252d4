// Stand-in for the native shield module libaether_shield.so (a native module that can't be had): it is not loaded and verifies nothing.
package app.aether.player.security

object NativeShield {
    /** The native library is not part of this build. */
    fun isNativeLoaded(): Boolean = false

    /** Nothing is verified without the native module. */
    fun verifyProcess(strict: Boolean): Boolean = false

    /** Nothing is verified without the native module. */
    fun verifyCertDigest(digest: ByteArray): Boolean = false

    /** The native probe cannot run, so it reports nothing. */
    fun checkTracerPid(): Boolean = false

    /** The native probe cannot run, so it reports nothing. */
    fun scanMaps(): Boolean = false

    /** The native probe cannot run, so it reports nothing. */
    fun checkFridaPort(): Boolean = false

    /**
     * The shielded configuration lives in the native module, so no slot has a value; only when the
     * setting aether.contentServer points the app at a content server does slot 0 (the cloud
     * database's base address) name that server, and slot 1 (its key) a key that server ignores.
     */
    fun configSlot(slot: Int): String? {
        val server = System.getProperty("aether.contentServer")?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: return null
        return when (slot) {
            0 -> server
            1 -> "stand-in"
            else -> null
        }
    }

    /** The shielded salt lives in the native module, so there is none. */
    fun vaultSalt(): ByteArray? = null
}
