package app.core;

/**
 * The action GainMapper's last mode makes for an item of a history list: the list, the value it was
 * made with and the view kind. No file shows what it does when run, so it only carries them.
 */
public final class HistoryAction {
    public final HistoryList history;
    public final Object value;
    public final ViewKind viewKind;
    public final byte kind;

    public HistoryAction(HistoryList history, Object value, ViewKind viewKind, byte kind) {
        this.history = history;
        this.value = value;
        this.viewKind = viewKind;
        this.kind = kind;
    }
}
