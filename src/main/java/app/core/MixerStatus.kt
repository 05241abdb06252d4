package app.core

import androidx.compose.foundation.gestures.awaitFirstDown

/** The gesture helpers the level drags call under this name: Compose's awaitFirstDown, its pass defaulted (mask bit 1). */
object MixerStatus {
    @JvmStatic
    suspend fun awaitFirst(scope: CollectScope, defaults: Int): FrameCallback = scope.awaitFirstDown()
}
