package app.core;

/**
 * A semantics block under the name NoticeContentLambda makes it by (kind 16, the inbox's close button: "Close
 * notifications", a button): the first commit's TaggedFunction2 of that kind, which it hands on to.
 */
public final class PropertyLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final TaggedFunction2 block;

    public PropertyLambda(byte kind) {
        this.block = new TaggedFunction2(kind);
    }

    @Override
    public Object invoke(Object receiver) {
        return this.block.invoke(receiver);
    }
}
