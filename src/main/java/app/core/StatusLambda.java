/*
 * Composes the details sheet on each run. It collects the controller's track state, shows the
 * title and the summary it was handed, then builds one text line per known format part, followed
 * by the output and levelling lines. Null format parts are left out, so a track without a format
 * shows only those last two lines.
 */
package app.core;

/**
 * The playback details sheet's content: its title, the output summary (bit-perfect, video, lossless or the
 * format with "Auto DSP"), the current format's parts one per line (codec, sample rate, bit depth, bitrate,
 * channels), where the sound goes, and whether loudness levelling (the DSP) is on.
 */
public final class StatusLambda implements EffectFunction {
    public final String summary;
    public final HapticFeedbackHelper haptics;
    public final AppContainer server;
    public final PlayerController controller;
    public final Callback onDismiss;
    public final SettableValue dspState;

    public StatusLambda(String summary, HapticFeedbackHelper haptics, AppContainer server, PlayerController controller, Callback onDismiss,
            SettableValue dspState) {
        this.summary = summary;
        this.haptics = haptics;
        this.server = server;
        this.controller = controller;
        this.onDismiss = onDismiss;
        this.dspState = dspState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        // Collecting through the composer makes the sheet recompose when the controller's state
        // changes.
        CurrentTrackHolder state = (CurrentTrackHolder) BaseState.collectAsState(controller.state, c).getValue();
        Text.Text("Track & Audio Details", TextStyles.sectionTitle, null, Palette.primary, null, 1, c, 0, 120);
        Text.Text(summary, TextStyles.body, null, Palette.muted, null, 0, c, 0, 120);
        CarriedFormat format = state.format;
        java.util.List<String> lines = new java.util.ArrayList<>();
        if (format != null) {
            if (format.codec != null) {
                lines.add("Codec: " + format.codec);
            }
            if (format.sampleRate != null) {
                lines.add("Sample rate: " + format.sampleRate + " Hz");
            }
            if (format.bitDepth != null) {
                lines.add("Bit depth: " + format.bitDepth + "-bit");
            }
            if (format.bitrate != null) {
                lines.add("Bitrate: " + format.bitrate + " kbps");
            }
            if (format.channels != null) {
                lines.add("Channels: " + format.channels);
            }
        }
        // When no output device is reported, the sound is shown as going to the phone itself.
        lines.add("Output: " + (state.outputDevice != null ? state.outputDevice : "This phone"));
        // Only a true value reads On; false or null both show Off.
        lines.add("Loudness levelling: " + (Boolean.TRUE.equals(dspState.getValue()) ? "On" : "Off"));
        for (String line : lines) {
            // Keying each line's group by its text lets Compose match a line's slots by content
            // when lines appear or vanish, for example once the bit depth becomes known.
            c.startMovableGroup(-7301, line);
            Text.Text(line, TextStyles.caption, null, Palette.muted, null, 1, c, 0, 120);
            c.endGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}
