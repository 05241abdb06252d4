package app.core;

/**
 * The options sheet's custom sleep time (TrackOptionsSheet's kind 4): the minutes chosen set the timer
 * (SleepTimer.c), and the sheet closes (its page state becomes null).
 */
public final class StateConsumer implements de2 {
    public final SettableValue page;
    public final byte kind;

    public StateConsumer(SettableValue page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object minutes) {
        SleepTimer.c(((Number) minutes).intValue());
        this.page.setValue(null);
        return UnitValue.INSTANCE;
    }
}
