/*
 * Wraps a media3 MediaController for one widget action. connect builds the controller
 * asynchronously against the session token on the given looper, stores it, then completes the
 * ControllerFuture with this wrapper or fails it. Every playback method forwards straight to
 * controller, so each needs connect to have succeeded, because controller is null until then.
 * releaseFuture and release undo the connection.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * A controller of the playback session used for one widget tap. It connects when started on its
 * looper, and its future then completes with it, or fails when the session refuses it.
 */
public final class WidgetPlayer {
    public final Context context;
    public final SessionEmitter token;
    public final Bundle connectionHints;
    public final MediaController.Listener listener;
    public final Looper looper;
    public final ControllerFuture future;
    public final ArtRenderer bitmapLoader;
    public MediaController controller;

    public WidgetPlayer(Context context, SessionEmitter token, Bundle connectionHints, MediaController.Listener listener,
            Looper looper, ControllerFuture future, ArtRenderer bitmapLoader) {
        this.context = context;
        this.token = token;
        this.connectionHints = connectionHints;
        this.listener = listener;
        this.looper = looper;
        this.future = future;
        this.bitmapLoader = bitmapLoader;
    }

    /** Connects to the session; runs on the looper. */
    public void connect() {
        ListenableFuture<MediaController> connecting = new MediaController.Builder(context, token.token)
                .setListener(listener)
                .setApplicationLooper(looper)
                .buildAsync();
        // The listener runs on Runnable::run, so it executes on whatever thread finishes the
        // build.
        connecting.addListener(() -> {
            try {
                // The listener only runs once connecting is done, so get returns at once or
                // throws.
                controller = connecting.get();
                future.complete(this);
            } catch (ExecutionException e) {
                // The unwrapped cause, not the ExecutionException wrapper, goes to the future.
                future.fail(e.getCause());
            } catch (Throwable e) {
                // Any other throwable, such as a CancellationException, fails the future as it is.
                future.fail(e);
            }
        }, Runnable::run);
    }

    /** Releases the controller of a completed future, or cancels a future still connecting. */
    public static void releaseFuture(ControllerFuture future) {
        // A cancel that succeeds leaves no wrapper to release.
        if (future.cancel(true)) {
            return;
        }
        // When cancel reports false the future is treated as settled: get yields the wrapper, or
        // throws for a failed connection.
        try {
            ((WidgetPlayer) future.get()).release();
        } catch (Throwable ignored) {
            // A failed connection has nothing to release.
        }
    }

    public void release() {
        // The controller is still null when the connection never succeeded.
        if (controller != null) {
            controller.release();
        }
    }

    /**
     * Like the methods below, this throws NullPointerException if called before connect has stored
     * a controller.
     */
    public int queueSize() {
        return controller.getMediaItemCount();
    }

    public void addListener(Player.Listener l) {
        controller.addListener(l);
    }

    public void removeListener(Player.Listener l) {
        controller.removeListener(l);
    }

    public boolean isPlaying() {
        return controller.isPlaying();
    }

    public int getPlaybackState() {
        return controller.getPlaybackState();
    }

    public void play() {
        controller.play();
    }

    public void pause() {
        controller.pause();
    }

    public void prepare() {
        controller.prepare();
    }

    public void seekTo(long positionMs) {
        controller.seekTo(positionMs);
    }

    public void seekToNext() {
        controller.seekToNext();
    }

    public void seekToPrevious() {
        controller.seekToPrevious();
    }
}
