package app.core

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * PlayerScreenKt.VideoPlayer's full-screen effect: in full screen the activity turns to the video's orientation
 * (the locked one when the lock is set, else portrait for a portrait layout and landscape otherwise) and the system
 * bars hide; leaving full screen is exitFullScreen's work.
 */
internal class AetherTask(
    private val isFullScreen: Boolean,
    private val state: PlayerState3,
    private val activity: Activity?,
    private val orientationLock: SettableValue,
    private val aspectRatioState: SettableValue,
    private val app: AppContainer,
    completion: Continuation<*>?,
) : EffectFunction<Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private fun run() {
        if (!isFullScreen || activity == null) return
        val portrait = orientationLock.value as Boolean?
            ?: PlayerScreenKt.usesPortraitLayout(aspectRatioState.value as AspectRatio, state.aspectRatio.floatValue)
        activity.requestedOrientation =
            if (portrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        val window = activity.window
        val helper = WindowInsetsHelper(window.decorView)
        val sdk = Build.VERSION.SDK_INT
        val bars: SystemBarsController = when {
            sdk >= 35 -> ControllerApi35(window, helper, 1.toByte())
            sdk >= 30 -> ControllerApi30(window, helper, 1.toByte())
            else -> ControllerApi30(window, helper, 0.toByte())
        }
        bars.hideSystemBars()
    }
}
