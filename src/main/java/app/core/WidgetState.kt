package app.core

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.graphics.Bitmap
import app.aether.widget.MediaWidgetSquare
import app.aether.widget.MediaWidgetWide
import app.aethermusic.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

/**
 * Base of the home-screen widget providers, and the state the widget updater shares between
 * passes.
 */
abstract class WidgetState : AppWidgetProvider() {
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

        /** Counts update requests; each request gets the next number. */
        @JvmField
        val asked = AtomicLong(0L)

        /** Contexts waiting for an update pass; requests that pile up are merged into one. */
        @JvmField
        val asks = Channel<Context>(Channel.CONFLATED)

        /** One artwork drawing per artwork and size key. */
        @JvmField
        val drawing = ConcurrentHashMap<String, Deferred<Bitmap?>>()
    }
}
