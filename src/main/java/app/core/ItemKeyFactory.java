package app.core;

import kotlin.jvm.functions.Function1;

/** A list's item key with no section prefix (kind 0, DrawLambda's kept list over ItemKeyLambda): the item's own key. */
public final class ItemKeyFactory implements Function1<Object, Object> {
    public final byte kind;

    public ItemKeyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemKey) {
        return itemKey;
    }
}
