package app.core;

/**
 * The option sheet's rows that lead on to another sheet: a press puts that sheet's page in the slot that
 * chooses the sheet's content (kind 12 the playback speeds, kind 13 the sleep timer).
 */
public final class SettableLambda implements ClickAction {
    public final SettableValue slot;
    public final byte kind;

    public SettableLambda(SettableValue slot, byte kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.slot.setValue(this.kind == 12 ? PlayerScreen.Speed : PlayerScreen.SleepPicker);
        return UnitValue.INSTANCE;
    }
}
