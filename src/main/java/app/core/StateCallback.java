package app.core;

/**
 * The options sheet's page moves (TrackOptionsSheet), over its page state (null closes the sheet): kinds 18, 22, 23
 * and 24, a page's Back, return to the first page; kind 19, a choice in the sleep picker, closes the sheet; kind 20,
 * the picker's custom row, opens the custom time; kind 21, that page's Back, returns to the picker. Kind 1 is
 * PlaybackComposable's finished callback over its error state, whose body no file shows: it does nothing.
 */
public final class StateCallback implements NoArgFunction {
    public final SettableValue page;
    public final byte kind;

    public StateCallback(SettableValue page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                break;
            case 19:
                this.page.setValue(null);
                break;
            case 20:
                this.page.setValue(PlayerScreen.SleepCustom);
                break;
            case 21:
                this.page.setValue(PlayerScreen.SleepPicker);
                break;
            default:
                this.page.setValue(PlayerScreen.Main);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
