/*
 * Two-argument callback that renders EqualizerKt.PresetRow from the stored session, enabled flag,
 * two click actions and mode, then returns the unit instance. It uses only the composer argument.
 */
package app.core;

public final class ProgressInvoker implements app.core.BinaryFunction {
    public final app.core.Event session;
    public final boolean enabled;
    public final app.core.ClickAction leftSide;
    public final app.core.ClickAction rightSide;
    public final byte mode;

    /**
     * extraFlags is not kept. mode is narrowed to a byte, so values outside -128..127 wrap; for
     * example 200 is stored as -56 and passed on as -56.
     */
    public ProgressInvoker(app.core.Event session, boolean enabled, app.core.ClickAction leftSide, app.core.ClickAction rightSide, int extraFlags, int mode) {
        super();
        this.session = session;
        this.enabled = enabled;
        this.leftSide = leftSide;
        this.rightSide = rightSide;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        app.core.UiComposer composer = (app.core.UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from adjustFlags(1), not from changedArg, whose only use is a null check
        // through getClass.
        int flags = app.core.VoiceFilter.adjustFlags(1);
        app.core.EqualizerKt.PresetRow(this.session, this.enabled, this.leftSide, this.rightSide, composer, flags, (int) this.mode);
        return app.core.UnitValue.INSTANCE;
    }
}
