/*
 * Pushes now-playing state to home-screen widgets. requestUpdate counts the request, queues the
 * application context and starts the worker. updateAllWidgets loads the stored state, sizes every
 * widget of each provider and runs updateWidget on each, with a time limit per widget.
 * updateWidget compares the new state with the record last sent for that widget to choose a full
 * rebuild, a partial update of the controls, or no change, and then stores a new record. Artwork
 * comes from the thumbnail cache or from shared deferred drawings keyed by artwork and size.
 */
package app.core

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import app.aether.MainActivity
import app.aether.widget.WidgetActions
import app.aethermusic.R
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

class WidgetUpdater {
    companion object {
        /**
         * Increments the shared counter and returns the new value. trySend does not suspend, and
         * its result is ignored, so a rejected send is dropped while start is still called.
         */
        fun requestUpdate(context: Context): Long {
            val n = WidgetState.asked.incrementAndGet()
            WidgetState.asks.trySend(context.applicationContext)
            WidgetState.worker.start()
            return n
        }

        /**
         * Sets only the toggle and next-button state, for partial updates that leave art and text
         * alone. The next button is dimmed to 90 only when an item exists and has no successor;
         * with no item it gets 255.
         */
        fun buildBaseViews(context: Context, nowPlaying: WidgetState2, wide: Boolean): RemoteViews {
            val views = RemoteViews(context.packageName, if (wide) R.layout.widget_wide else R.layout.widget_square)
            views.setImageViewResource(R.id.widget_toggle, if (nowPlaying.playing) R.drawable.widget_pause else R.drawable.widget_play)
            views.setContentDescription(R.id.widget_toggle, context.getString(if (nowPlaying.playing) R.string.widget_pause else R.string.widget_play))
            val i = if (nowPlaying.hasId() && !nowPlaying.hasNext) 90 else 255
            views.setInt(R.id.widget_next, "setImageAlpha", i)
            return views
        }

        suspend fun updateWidget(context: Context, manager: AppWidgetManager, widgetId: Int, nowPlaying: WidgetState2, size: SizeSpec) {
            val previous = WidgetState.sent[widgetId]
            val artwork = nowPlaying.artwork
            var bitmap = ThumbnailRenderer.getCachedBitmap(artwork, size)
            val wide = size.wide
            if (previous != null) {
                val state = previous.state
                // A different size key or a different id, title, artist or artwork needs a full
                // rebuild. If the artwork is not cached, a partial update without art goes out
                // first, and its record is marked incomplete.
                if (previous.key != size.toKey() || state.id != nowPlaying.id || state.title != nowPlaying.title || state.artist != nowPlaying.artist || state.artwork != artwork) {
                    if (bitmap == null) {
                        try {
                            manager.partiallyUpdateAppWidget(widgetId, buildRemoteViews(context, nowPlaying, size, null))
                        } catch (_: Throwable) {
                        }
                        WidgetState.sent[widgetId] = SentWidgetState(nowPlaying, size.toKey(), wide, false)
                    }
                    val cached = bitmap
                    if (cached == null) {
                        // Waiting on the drawing can take time; the caller's timeout may cut it
                        // short, leaving the incomplete record in place.
                        val drawing = getDrawing(context, artwork, size)
                        bitmap = drawing.await()
                    }
                    val views = buildRemoteViews(context, nowPlaying, size, bitmap)
                    try {
                        // updateAppWidget replaces the whole view tree, unlike the partial
                        // updates, which merge into what the widget already shows.
                        manager.updateAppWidget(widgetId, views)
                    } catch (_: Throwable) {
                    }
                    val s = size.toKey()
                    // The complete flag is true only if the artwork is now in the cache for this
                    // size; a false flag makes the next call with the same item fetch the art
                    // again.
                    val cachedNow = ThumbnailRenderer.getCachedBitmap(nowPlaying.artwork, size) != null
                    WidgetState.sent[widgetId] = SentWidgetState(nowPlaying, s, wide, cachedNow)
                    return
                }
                // Same item with other differences, such as the playing flag: only the controls
                // are refreshed, and withState keeps the earlier size key and complete flag.
                if (state != nowPlaying) {
                    try {
                        manager.partiallyUpdateAppWidget(widgetId, buildBaseViews(context, nowPlaying, wide))
                    } catch (_: Throwable) {
                    }
                    WidgetState.sent[widgetId] = SentWidgetState.withState(previous, nowPlaying)
                }
                // An incomplete record falls through to fetch the art and send the full views
                // below.
                if (previous.complete) {
                    return
                }
            }
            // A widget already showing this item keeps its views until the artwork is ready.
            if (previous == null && bitmap == null) {
                try {
                    manager.partiallyUpdateAppWidget(widgetId, buildRemoteViews(context, nowPlaying, size, null))
                } catch (_: Throwable) {
                }
                WidgetState.sent[widgetId] = SentWidgetState(nowPlaying, size.toKey(), wide, false)
            }
            // The drawing may resolve to null; the full update then goes out without art, and the
            // record stays incomplete.
            val cached2 = bitmap
            if (cached2 == null) {
                val drawing = getDrawing(context, artwork, size)
                bitmap = drawing.await()
            }
            val views = buildRemoteViews(context, nowPlaying, size, bitmap)
            try {
                manager.updateAppWidget(widgetId, views)
            } catch (_: Throwable) {
            }
            val s = size.toKey()
            val cachedNow = ThumbnailRenderer.getCachedBitmap(nowPlaying.artwork, size) != null
            WidgetState.sent[widgetId] = SentWidgetState(nowPlaying, s, wide, cachedNow)
        }

        suspend fun updateAllWidgets(context: Context) {
            // Returns without doing anything when no widget manager can be obtained.
            val instance = runCatching { AppWidgetManager.getInstance(context) }.getOrNull() ?: return
            val nowPlaying = WidgetStorage.loadWidgetState(context)
            val list = ArrayList<SizeSpec>()
            // Each provider entry pairs a widget provider class with the width used when the
            // widget reports none.
            for (entry in WidgetState.PROVIDERS) {
                val provider = entry.first as Class<*>
                val intValue = (entry.second as Number).toInt()
                val ids = runCatching { instance.getAppWidgetIds(ComponentName(context, provider)) }.getOrNull() ?: continue
                for (widgetId in ids) {
                    val size = computeWidgetSize(context, instance, widgetId, intValue)
                    list.add(size)
                    try {
                        // Each widget gets at most 8000 ms; on timeout withTimeoutOrNull returns
                        // null and the loop moves on to the next widget.
                        withTimeoutOrNull(8000L) {
                            updateWidget(context, instance, widgetId, nowPlaying, size)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Exception) {
                    }
                }
            }
            // Starts drawings of the next item's artwork for every size seen, without waiting; the
            // shared drawing map lets later updates reuse them.
            val nextArtwork = nowPlaying.nextArtwork
            if (nextArtwork != null) {
                for (size in list) {
                    getDrawing(context, nextArtwork, size)
                }
            }
        }

        fun computeWidgetSize(context: Context, manager: AppWidgetManager, widgetId: Int, defaultWidth: Int): SizeSpec {
            val appWidgetOptions: Bundle? = runCatching { manager.getAppWidgetOptions(widgetId) }.getOrNull()
            val landscape = context.resources.configuration.orientation == 2
            val optionWidth = if (appWidgetOptions != null) {
                // Landscape reads the max width and min height, portrait the min width and max
                // height, all in dp; a missing or zero value falls back below.
                appWidgetOptions.getInt(if (landscape) "appWidgetMaxWidth" else "appWidgetMinWidth")
            } else {
                0
            }
            val width = if (optionWidth <= 0) defaultWidth else optionWidth
            val height = if (appWidgetOptions != null) {
                appWidgetOptions.getInt(if (landscape) "appWidgetMinHeight" else "appWidgetMaxHeight")
            } else {
                0
            }
            val height2 = if (height <= 0) 110 else height
            val f = context.resources.displayMetrics.density
            val f2 = width * f
            val f3 = height2 * f
            val f4 = Math.max(f2, f3)
            // Scales the bitmap so its longer side is at most 1200 px. Example: 300 by 150 dp at
            // density 4.5 is 1350 by 675 px, scale 0.889, giving 1200 by 600 px and density 4.0.
            val f5 = if (f4 > 1200.0f) 1200.0f / f4 else 1.0f
            // Wide is decided on the unscaled dp width, so 215 dp or more picks the wide layout at
            // any density.
            val wide = width >= 215
            val scaledWidth = (f2 * f5).roundToInt()
            val i = if (scaledWidth < 1) 1 else scaledWidth
            val scaledHeight = (f3 * f5).roundToInt()
            val i2 = if (scaledHeight >= 1) scaledHeight else 1
            context.resources.getDimension(R.dimen.widget_radius)
            // The returned density includes the scale factor, so padding derived from it matches
            // the reduced bitmap.
            return SizeSpec(wide, i, i2, f * f5)
        }

        fun getDrawing(context: Context, s: String?, size: SizeSpec): Deferred<Bitmap?> {
            // Keys on artwork and size; computeIfAbsent makes callers asking for the same pair
            // share one Deferred, and a null artwork still forms a key.
            val s2 = "$s|${size.toKey()}"
            return WidgetState.drawing.computeIfAbsent(s2) { DrawArtworkLambda(context, s, size, s2).invoke(it) }
        }

        fun buildRemoteViews(context: Context, nowPlaying: WidgetState2, size: SizeSpec, bitmap: Bitmap?): RemoteViews {
            val packageName = context.packageName
            val wide = size.wide
            val d = size.density
            val views = RemoteViews(packageName, if (wide) R.layout.widget_wide else R.layout.widget_square)
            // With no bitmap the art view is left unset, so a partial update keeps the art the
            // widget already shows.
            if (bitmap != null) {
                views.setImageViewBitmap(R.id.widget_art, bitmap)
            }
            val hasItem = nowPlaying.hasId()
            val playing = nowPlaying.playing
            val artist = nowPlaying.artist
            val title = if (hasItem) nowPlaying.title else context.getString(R.string.widget_nothing)
            views.setTextViewText(R.id.widget_title, title)
            if (size.wide) {
                views.setTextViewText(R.id.widget_artist, artist)
                views.setViewVisibility(R.id.widget_artist, if (artist.isBlank()) 8 else 0)
                val pad = (12.0f * d).roundToInt()
                // Left padding adds the bitmap height to six scaled units; at density 3 and height
                // 450 it is 468, with 36 on the other sides.
                views.setViewPadding(R.id.widget_panel, (6.0f * d).roundToInt() + size.height, pad, pad, pad)
            }
            views.setImageViewResource(R.id.widget_toggle, if (playing) R.drawable.widget_pause else R.drawable.widget_play)
            views.setContentDescription(R.id.widget_toggle, context.getString(if (playing) R.string.widget_pause else R.string.widget_play))
            // Tapping anywhere on the widget opens the main activity with the now-playing extra
            // set.
            val activity = PendingIntent.getActivity(context, 0, Intent(context, MainActivity::class.java).addFlags(805306368).putExtra("aether.nowplaying", true), 201326592)
            views.setOnClickPendingIntent(R.id.widget_root, activity)
            val active = nowPlaying.hasId()
            // With an item, the controls send their own widget actions and next is dimmed when
            // nothing follows; with no item, every transport view is dimmed and opens the
            // activity.
            if (active) {
                views.setInt(R.id.widget_toggle, "setImageAlpha", 255)
                views.setInt(R.id.widget_previous, "setImageAlpha", 255)
                views.setInt(R.id.widget_next, "setImageAlpha", if (nowPlaying.hasNext) 255 else 90)
                views.setOnClickPendingIntent(R.id.widget_toggle, WidgetActions.create(context, "app.aether.widget.TOGGLE"))
                views.setOnClickPendingIntent(R.id.widget_previous, WidgetActions.create(context, "app.aether.widget.PREVIOUS"))
                views.setOnClickPendingIntent(R.id.widget_next, WidgetActions.create(context, "app.aether.widget.NEXT"))
            } else {
                for (i2 in WidgetState.TRANSPORT) {
                    views.setInt(i2, "setImageAlpha", 90)
                    views.setOnClickPendingIntent(i2, activity)
                }
            }
            return views
        }
    }
}
