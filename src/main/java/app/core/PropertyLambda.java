package app.core;

/** A semantics block by kind: 16, the inbox's close button, "Close notifications", a button. */
public final class PropertyLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public PropertyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ActionSink sink = (ActionSink) receiver;
        ActionUtils.setLabel(sink, "Close notifications");
        ActionUtils.setRole(sink, 0);
        return kotlin.Unit.INSTANCE;
    }
}
