package app.core;

/** Kind 20: the format badge's press: opens the playback details sheet for the track. */
public final class QualityClick implements ClickAction {
    public final Track track;
    public final PlayerController controller;
    public final SettableValue sheetOpen;
    public final byte kind;

    public QualityClick(Track track, PlayerController controller, SettableValue sheetOpen, byte kind) {
        this.track = track;
        this.controller = controller;
        this.sheetOpen = sheetOpen;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        sheetOpen.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
