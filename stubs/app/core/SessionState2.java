package app.core;

// Stand-in for media3's AudioRendererEventListener as the audio event dispatcher calls it: told when the audio renderer is disabled (with its decoder counters) and when silence skipping is turned on or off.
public interface SessionState2 {
    void onAudioDisabled(DecoderStats stats);

    void onSkipSilenceEnabledChanged(boolean enabled);
}
