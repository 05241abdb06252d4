/*
 * Receives audio sink callbacks for a DecoderAudioRenderer and forwards them. Most callbacks read
 * the renderer's event dispatcher and post a task to its Handler, and do nothing more when that
 * handler is null; the byte passed to RunnableTask2 and SessionTask picks which event the task
 * reports. Position advancing and skipped silence also set flags on the renderer. Capability
 * changes and position discontinuities go straight to renderer methods on the calling thread.
 */
package app.core;

import android.os.Handler;

public final class AudioSinkEventForwarder implements AudioSinkListener {
    public final DecoderAudioRenderer renderer;

    public AudioSinkEventForwarder(final DecoderAudioRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onAudioSessionIdChanged(final int n) {
        final EventDispatcher eventDispatcher = this.renderer.eventDispatcher;
        final Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new RunnableTask2(eventDispatcher, n, (byte)1));
        }
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean b) {
        final EventDispatcher eventDispatcher = this.renderer.eventDispatcher;
        final Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new SkipSilenceTask(eventDispatcher, b));
        }
    }

    @Override
    public final void onPositionAdvancing(final long n) {
        final DecoderAudioRenderer renderer = this.renderer;
        // The flag is set before the handler check, so it is recorded even when no handler exists
        // to receive the event.
        renderer.hasReportedAudioPositionAdvancing = true;
        final EventDispatcher eventDispatcher = renderer.eventDispatcher;
        final Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new SessionTask(eventDispatcher, n));
        }
    }

    @Override
    public final void onSilenceSkipped() {
        // Only marks the renderer; no event is posted here, so the skipped silence is recorded
        // solely through this flag.
        this.renderer.hasPendingReportedSkippedSilence = true;
    }

    @Override
    public final void onAudioInputFormatChanged(final SinkInfo config) {
        final EventDispatcher eventDispatcher = this.renderer.eventDispatcher;
        final Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new SessionTask(eventDispatcher, config, (byte)3));
        }
    }

    @Override
    public final void onCapabilitiesChanged() {
        // Runs synchronously on the sink's calling thread instead of being posted to the handler.
        this.renderer.onRendererCapabilitiesChanged();
    }

    @Override
    public final void onAudioSinkError(final Exception ex) {
        // Logging happens on every call, before and independent of the handler check.
        LayoutHelper.logErrorWithThrowable("DecoderAudioRenderer", "Audio sink error", ex);
        final EventDispatcher eventDispatcher = this.renderer.eventDispatcher;
        final Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new SessionTask(eventDispatcher, ex, (byte)7));
        }
    }

    @Override
    public final void onAudioDecoderInitialized(final SinkInfo config) {
        final EventDispatcher eventDispatcher = this.renderer.eventDispatcher;
        final Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post((Runnable)new SessionTask(eventDispatcher, config, (byte)6));
        }
    }

    @Override
    public final void onPositionDiscontinuity() {
        this.renderer.onPositionDiscontinuity();
    }

    @Override
    public final void onAudioUnderrun(final long n, final int n2, final long n3) {
        final EventDispatcher eventDispatcher = this.renderer.eventDispatcher;
        final Handler handler = eventDispatcher.handler;
        if (handler != null) {
            // The underrun arguments are reordered for SessionTask: the int n2 comes first, then n
            // and n3.
            handler.post((Runnable)new SessionTask(eventDispatcher, n2, n, n3));
        }
    }
}
