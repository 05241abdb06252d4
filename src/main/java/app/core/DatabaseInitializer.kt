package app.core

import android.content.Context

class DatabaseInitializer(private val mode: Byte, private val context: Context, private val key: String?) {
    /** The status poll's form (context, artwork address, completion, kind 3): loads the art at 1080 px (mode 0's work). */
    constructor(context: Context, key: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(0, context, key)

    suspend fun run() {
        if (mode == 1.toByte()) {
            // A null key does nothing.
            val target = key ?: return
            // Reruns as mode 0 and gives up on the preload after 800 ms.
            kotlinx.coroutines.withTimeoutOrNull(800L) {
                DatabaseInitializer(0, context, target).run()
            }
        } else {
            val landingPageKey = key
            ImageUtils.TYPE_11_ALT.prefetch(context, landingPageKey, 1080)
        }
    }
}
