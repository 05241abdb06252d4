/*
 * Keeps the padding, title, manager and saved flags of one PlaybackControls.drawLabel call, and on
 * restart calls it again with the composer it is handed.
 */
package app.core;

/** Kind 5: the restart block of the keep layer's title over its scrim (PlaybackControls.drawLabel): composes it again. */
public final class LabelLambda implements EffectFunction {
    public final byte kind;
    public final int changed;
    public final p80 padding;
    public final String title;
    public final OfflineStorageManager manager;

    public LabelLambda(byte kind, int changed, p80 padding, String title, OfflineStorageManager manager) {
        this.kind = kind;
        this.changed = changed;
        this.padding = padding;
        this.title = title;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Any kind other than 5 has no body here and throws instead of drawing.
        if (kind != 5) {
            throw new IllegalStateException("LabelLambda kind " + kind);
        }
        // The changed argument is not read; the saved flags get their low bit set before going
        // through VoiceFilter.updateChangedFlags.
        PlaybackControls.drawLabel(padding, title, manager, (at0) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
