package app.core

import android.content.Context
import app.aether.recognition.RecognizeOverlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * RecognizeOverlayContent's launch effect, run once when the overlay opens: with the microphone allowed a listening
 * run starts at once (RecognizeOverlayActivity.startRecognition); otherwise the microphone is asked for
 * ([secondaryLauncher], whose answer starts the run).
 */
class OverlayLaunchEffect(
    @JvmField val simpleMode: Boolean,
    @JvmField val secondaryLauncher: ResultLauncher,
    @JvmField val context: Context,
    @JvmField val activity: RecognizeOverlayActivity,
    @JvmField val primaryLauncher: ResultLauncher,
    @JvmField val errorState: MutableValue,
    @JvmField val audioPermissionState: MutableValue,
    @JvmField val scope: CoroutineScope,
    @JvmField val closingState: MutableValue,
    @JvmField val resultState: MutableValue,
    @JvmField val uiState: MutableValue,
    @JvmField val busyState: MutableValue,
    @JvmField val viewModel: AppContainer,
    @JvmField val settingsState: MutableValue,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        if (audioPermissionState.value == true) {
            RecognizeOverlayActivity.startRecognition(viewModel, scope, errorState, closingState, resultState, uiState,
                busyState, settingsState, context)
        } else {
            secondaryLauncher.launch("android.permission.RECORD_AUDIO")
        }
        return kotlin.Unit
    }
}
