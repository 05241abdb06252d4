package app.core;

/** A recommendation row's item that is not a song (SectionItems kind 9): kind 0 opens its page (ChartController.handleEvent). */
public final class ContentItemAction implements ClickAction {
    public final ChartController controller;
    public final TitledItem item;
    public final byte kind;

    public ContentItemAction(ChartController controller, TitledItem item, byte kind) {
        this.controller = controller;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        controller.handleEvent(item);
        return UnitValue.INSTANCE;
    }
}
