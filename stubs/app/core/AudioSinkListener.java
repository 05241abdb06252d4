package app.core;

// Stand-in for media3's AudioSink.Listener under the method names the hub's renderer listener uses: what the audio output tells its renderer.
public interface AudioSinkListener {
    void onAudioSessionChanged(int audioSessionId);

    void onSkipSilenceChanged(boolean skipSilenceEnabled);

    /** Playout started advancing at the given system time. */
    void onPositionReset(long playoutStartSystemTimeMs);

    /** A position discontinuity may now be reported. */
    void onEndOfStream();

    /** The offload buffer is full: the renderer may sleep. */
    void onFlushing();

    void onSinkInfo(SinkInfo sinkInfo);

    void onCapabilitiesChanged();

    void onSinkError(Exception error);

    /** The output track was released. */
    void onSinkEvent(SinkInfo sinkInfo);

    /** Silence was skipped. */
    void onSinkSignal();

    /** The offload buffer is emptying: the renderer should wake up. */
    void onSinkStop();

    /** The output underran. */
    void onTimestamp(long bufferSizeMs, int bufferSize, long elapsedSinceLastFeedMs);
}
