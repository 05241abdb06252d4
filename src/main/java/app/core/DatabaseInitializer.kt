package app.core

import android.content.Context

class DatabaseInitializer(private val mode: Byte, private val context: Context, private val key: String?) {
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
