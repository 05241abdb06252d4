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

    /** The shielded configuration lives in the native module, so no slot has a value. */
    fun configSlot(slot: Int): String? = null

    /** The shielded salt lives in the native module, so there is none. */
    fun vaultSalt(): ByteArray? = null
}
