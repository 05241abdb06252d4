package app.core

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Effect bodies. Kind 0, PlayerScreenKt.VideoPlayer's full-screen effect: in full screen the activity turns to the
 * video's orientation (the locked one when the lock is set, else portrait for a portrait layout and landscape
 * otherwise) and the system bars hide; leaving full screen is exitFullScreen's work. Kind 7 (LambdaAction's kind 3, the
 * profile's Export Card): the card goes out through the share sheet in its plainest form, a line of text with the
 * name, the play count and the first artist (no file shows the card's image export).
 */
internal class AetherTask private constructor(
    private val kind: Byte,
    private val isFullScreen: Boolean,
    private val state: PlayerState3?,
    private val activity: Activity?,
    private val orientationLock: SettableValue?,
    private val aspectRatioState: SettableValue?,
    private val summary: WrappedData?,
    private val player: PlayerController?,
    private val name: String? = null,
    private val firstArtist: String? = null,
) : Function2<Any?, Any?, Any?> {

    constructor(
        isFullScreen: Boolean, state: PlayerState3, activity: Activity?, orientationLock: SettableValue,
        aspectRatioState: SettableValue, app: AppContainer, completion: Continuation<*>?,
    ) : this(0, isFullScreen, state, activity, orientationLock, aspectRatioState, null, null)

    constructor(
        summary: WrappedData, player: PlayerController, source: String?, first: String?, resolver: MetadataResolver2,
        completion: Continuation<*>?, kind: Byte,
    ) : this(kind, false, null, null, null, null, summary, player, source, first)

    /**
     * Kind 4, FeedRenderLambda's focus handler: brings the focused field's selection into view over its layout; no
     * requester of the stand-in runtime scrolls anything, so it ends at once.
     */
    constructor(
        requester: Dispatcher2?, value: TextFieldValue?, state: SelectionState?, layout: Page?, mapping: OffsetMapper?,
        completion: Continuation<*>?, kind: Byte,
    ) : this(kind, false, null, null, null, null, null, null)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private fun run() {
        if (kind.toInt() == 7) {
            val text = "${name ?: "My"} listening on Aether: ${summary!!.playCount} plays" +
                (firstArtist?.let { ", most played artist $it" } ?: "")
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            player!!.app.startActivity(Intent.createChooser(send, "Export Card").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        if (!isFullScreen || activity == null) return
        val portrait = orientationLock!!.value as Boolean?
            ?: PlayerScreenKt.usesPortraitLayout(aspectRatioState!!.value as AspectRatio, state!!.aspectRatio.floatValue)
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
