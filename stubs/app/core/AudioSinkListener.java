package app.core;

// Stand-in for media3's AudioSink.Listener: what the audio output tells its renderer. The two
// renderer listeners name its callbacks differently (the hub's MediaCodecAudioRenderer listener and
// AudioSinkEventForwarder, the DecoderAudioRenderer's); each name of a callback passes to its other name, so a
// listener answers to both, whichever set it implements.
public interface AudioSinkListener {
    default void onAudioSessionChanged(int audioSessionId) {
        onAudioSessionIdChanged(audioSessionId);
    }

    default void onSkipSilenceChanged(boolean skipSilenceEnabled) {
        onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    /** Playout started advancing at the given system time. */
    default void onPositionReset(long playoutStartSystemTimeMs) {
        onPositionAdvancing(playoutStartSystemTimeMs);
    }

    /** A position discontinuity may now be reported. */
    default void onEndOfStream() {
        onPositionDiscontinuity();
    }

    /** The offload buffer is full: the renderer may sleep. */
    default void onFlushing() {
    }

    /** The output track was released (event 1032). */
    default void onSinkInfo(SinkInfo sinkInfo) {
        onAudioInputFormatChanged(sinkInfo);
    }

    void onCapabilitiesChanged();

    default void onSinkError(Exception error) {
        onAudioSinkError(error);
    }

    /** The output track was set up (event 1031). */
    default void onSinkEvent(SinkInfo sinkInfo) {
        onAudioDecoderInitialized(sinkInfo);
    }

    /** Silence was skipped. */
    default void onSinkSignal() {
        onSilenceSkipped();
    }

    /** The offload buffer is emptying: the renderer should wake up. */
    default void onSinkStop() {
    }

    /** The output underran. */
    default void onTimestamp(long bufferSizeMs, int bufferSize, long elapsedSinceLastFeedMs) {
        onAudioUnderrun(bufferSizeMs, bufferSize, elapsedSinceLastFeedMs);
    }

    // The same callbacks under AudioSinkEventForwarder's names.
    default void onAudioSessionIdChanged(int audioSessionId) {
        onAudioSessionChanged(audioSessionId);
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        onSkipSilenceChanged(skipSilenceEnabled);
    }

    default void onPositionAdvancing(long playoutStartSystemTimeMs) {
        onPositionReset(playoutStartSystemTimeMs);
    }

    default void onPositionDiscontinuity() {
        onEndOfStream();
    }

    default void onAudioInputFormatChanged(SinkInfo sinkInfo) {
        onSinkInfo(sinkInfo);
    }

    default void onAudioSinkError(Exception error) {
        onSinkError(error);
    }

    default void onAudioDecoderInitialized(SinkInfo sinkInfo) {
        onSinkEvent(sinkInfo);
    }

    default void onSilenceSkipped() {
        onSinkSignal();
    }

    default void onAudioUnderrun(long bufferSizeMs, int bufferSize, long elapsedSinceLastFeedMs) {
        onTimestamp(bufferSizeMs, bufferSize, elapsedSinceLastFeedMs);
    }
}
