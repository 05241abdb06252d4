package app.core;

/**
 * The now-playing screen's quality buttons (kind 14 the wide layout's, 15 the compact one's): they open the sheet
 * whose state the screen is handed.
 */
public final class StateSetter implements ClickAction {
    public final SettableValue sheetState;
    public final byte kind;

    public StateSetter(SettableValue sheetState, byte kind) {
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        sheetState.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
