package app.core

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import app.aether.widget.MediaWidgetSquare
import app.aether.widget.MediaWidgetWide
import app.aethermusic.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the home-screen widget providers, and the state the widget updater shares between
 * passes. Every provider callback asks for an update pass.
 */
abstract class WidgetState : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetUpdater.requestUpdate(context)
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        WidgetUpdater.requestUpdate(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // A removed instance is forgotten, so a new one with a reused id is drawn from scratch.
        for (id in appWidgetIds) sent.remove(id)
    }

    companion object {
        /** Each provider with its default width in dp; 215 or more takes the wide layout. */
        @JvmField
        val PROVIDERS = listOf(
            ValuePair(MediaWidgetSquare::class.java, 110),
            ValuePair(MediaWidgetWide::class.java, 250),
        )

        /** The transport buttons, which are dimmed and open the app when nothing is loaded. */
        @JvmField
        val TRANSPORT = intArrayOf(R.id.widget_previous, R.id.widget_toggle, R.id.widget_next)

        /** The state with nothing loaded. */
        @JvmField
        val EMPTY: WidgetState2 = WidgetState2.EMPTY

        /** What was last pushed to each widget instance, by widget id. */
        @JvmField
        val sent = ConcurrentHashMap<Int, SentWidgetState>()

        /** Counts update requests; each request gets the next number. */
        @JvmField
        val asked = AtomicLong(0L)

        /** The highest request number whose pass has run. */
        @JvmField
        val drawn = MutableStateFlow(0L)

        /** Contexts waiting for an update pass; requests that pile up are merged into one. */
        @JvmField
        val asks = Channel<Context>(Channel.CONFLATED)

        /** One artwork drawing per artwork and size key. */
        @JvmField
        val drawing = ConcurrentHashMap<String, Deferred<Bitmap?>>()

        @JvmField
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /** Runs one update pass per merged request, for as long as the process lives. */
        @JvmField
        val worker = scope.launch(start = CoroutineStart.LAZY) {
            // PermissionFlagCollector kind 9: each merged request gets TimestampUpdater's update pass (its kind 3).
            PermissionFlagCollector(9, false).collectFlag()
        }

        /** Saves the state the widgets show; the caller then asks for an update pass. */
        @JvmStatic
        fun publish(context: Context, state: WidgetState2) {
            WidgetStorage.saveWidgetState(context, state)
        }
    }
}
