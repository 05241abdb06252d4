package app.core;

/** Kinds 11 and 12: key and focus handlers of an item: an event is let through only while the item takes input. */
public final class ActionSwitchLambda implements ValueAction {
    public final ClickAction flag;
    public final byte kind;

    public ActionSwitchLambda(ClickAction flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return !(Boolean) this.flag.invoke();
    }
}
