package app.core;

/** Kind 3: the portrait panel's queue button (PlayerControls): opens the queue sheet when closed, closes it when open. */
public final class SheetLambda implements ClickAction {
    public final SwipeAnimationState sheet;
    public final byte kind;

    public SheetLambda(SwipeAnimationState sheet, byte kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 3) {
            throw new IllegalStateException("SheetLambda kind " + kind + " has no body");
        }
        if (sheet.isOpen()) {
            sheet.animateToStart();
        } else {
            sheet.animateToEnd();
        }
        return UnitValue.INSTANCE;
    }
}
