package app.core;

/**
 * A segmented choice's handler (kind 1: Smart Downloads): segment 1 turns the setting on, 0 off. It can be on
 * only while the listening history is on, as the downloads follow what was heard. Kind 17 (ScreenLambda's equaliser
 * studio, its "Save EQ Preset") is a press that sets the given state true: the save dialog shows.
 */
public final class SelectAction implements ArgCallback, ClickAction {
    public final PrefsStore prefs;
    public final FloatState history;
    public final byte kind;

    public SelectAction(PrefsStore prefs, FloatState history, byte kind) {
        this.prefs = prefs;
        this.history = history;
        this.kind = kind;
    }

    public SelectAction(SettableValue shown, byte kind) {
        this(null, shown, kind);
    }

    @Override
    public Object invoke() {
        ((SettableValue) history).setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object index) {
        boolean on = ((Integer) index) == 1 && (Boolean) history.getValue();
        prefs.writeBoolean("smart_downloads", on, prefs.smartDownloads);
        return kotlin.Unit.INSTANCE;
    }
}
