package app.core;

/** Records the root menu's width and top offset (px) in the drawing context. */
public final class MenuSizeEffect implements ClickAction {
    public final DrawContext context;
    public final float menuWidth;
    public final float menuOffset;

    public MenuSizeEffect(DrawContext context, float menuWidth, float menuOffset) {
        this.context = context;
        this.menuWidth = menuWidth;
        this.menuOffset = menuOffset;
    }

    @Override
    public Object invoke() {
        this.context.menuWidth = this.menuWidth;
        this.context.menuOffset = this.menuOffset;
        return UnitValue.INSTANCE;
    }
}
