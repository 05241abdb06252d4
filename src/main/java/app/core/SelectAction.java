package app.core;

/**
 * A segmented choice's handler (kind 1: Smart Downloads): segment 1 turns the setting on, 0 off. It can be on
 * only while the listening history is on, as the downloads follow what was heard.
 */
public final class SelectAction implements ArgCallback {
    public final PrefsStore prefs;
    public final FloatState history;
    public final byte kind;

    public SelectAction(PrefsStore prefs, FloatState history, byte kind) {
        this.prefs = prefs;
        this.history = history;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        boolean on = ((Integer) index) == 1 && (Boolean) history.getValue();
        prefs.writeBoolean("smart_downloads", on, prefs.smartDownloads);
        return kotlin.Unit.INSTANCE;
    }
}
