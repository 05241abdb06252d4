package app.core;

/** A duration row of the sleep picker: sets the timer to that many minutes (SleepTimer.c), then runs onSelect. */
public final class MinuteSelectAction implements ClickAction {
    public final int minutes;
    public final ClickAction onSelect;

    public MinuteSelectAction(int minutes, ClickAction onSelect) {
        this.minutes = minutes;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke() {
        SleepTimer.c(this.minutes);
        return this.onSelect.invoke();
    }
}
