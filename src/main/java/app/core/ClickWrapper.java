package app.core;

/**
 * The sleep picker's rows that set the timer and then run onSelect (which closes the sheet): kind 27 turns "After
 * This Song" on or off; kind 28 turns the timer off ("Turn Off Timer").
 */
public final class ClickWrapper implements ClickAction {
    public final ClickAction onSelect;
    public final byte kind;

    public ClickWrapper(ClickAction onSelect, byte kind) {
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 27) {
            SleepTimer.atSongEnd.setValue(!SleepTimer.atSongEnd.getValue());
        } else {
            SleepTimer.a();
        }
        return this.onSelect.invoke();
    }
}
