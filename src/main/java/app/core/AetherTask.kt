package app.core

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Effect bodies. Kind 0, PlayerScreenKt.VideoPlayer's full-screen effect: in full screen the activity turns to the
 * video's orientation (the locked one when the lock is set, else portrait for a portrait layout and landscape
 * otherwise) and the system bars hide; leaving full screen is exitFullScreen's work. Kind 7 (LambdaAction's kind 3, the
 * profile's Export Card): CardShareTask's kind 1 saves the card as a PNG in Pictures/AETHER and hands back its
 * shared copy, which goes out through the share sheet with the card's line as its text; no file shows the card's picture, so it is a line of text
 * with the name, the play count and the first artist.
 */
internal class AetherTask private constructor(
    private val kind: Byte,
    private val isFullScreen: Boolean,
    private val state: PlayerState3?,
    private val activity: Activity?,
    private val orientationLock: SettableValue?,
    private val aspectRatioState: SettableValue?,
    private val summary: WrappedData?,
    private val chart: ChartController?,
    private val name: String? = null,
    private val firstArtist: String? = null,
) : Function2<Any?, Any?, Any?> {

    constructor(
        isFullScreen: Boolean, state: PlayerState3, activity: Activity?, orientationLock: SettableValue,
        aspectRatioState: SettableValue, app: AppContainer, completion: Continuation<*>?,
    ) : this(0, isFullScreen, state, activity, orientationLock, aspectRatioState, null, null)

    constructor(
        summary: WrappedData, chart: ChartController, source: String?, first: String?, resolver: MetadataResolver2,
        completion: Continuation<*>?, kind: Byte,
    ) : this(kind, false, null, null, null, null, summary, chart, source, first)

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

    private suspend fun run() {
        if (kind.toInt() == 7) {
            val text = "${name ?: "My"} listening on Aether: ${summary!!.playCount} plays" +
                (firstArtist?.let { ", most played artist $it" } ?: "")
            val picture = Bitmap.createBitmap(1080, 1350, Bitmap.Config.ARGB_8888)
            Canvas(picture).drawText(text, 60f, 675f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 40f })
            val app = chart!!.queue.app
            val save = CardShareTask(BitmapHolder(picture), chart.analytics, app, GenericCardContent(), null, 1.toByte())
            val card = withContext(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Any?> { save.invoke(this, it) } } as Uri?
            val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, card).putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            app.startActivity(Intent.createChooser(send, "Export Card").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        if (!isFullScreen || activity == null) return
        // The lock holds true for landscape (the full screen's rotate chip, ActionInvoker kind 5, flips it so).
        val portrait = (orientationLock!!.value as Boolean?)?.not()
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
