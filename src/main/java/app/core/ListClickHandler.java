package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lazy row's items (UiBlock kind 7 hands it to the library's playlists slider): kind 11 lays out the slider's
 * entries (AccountTarget: the item's key, then its tile's content, composed with the composer and its flags, as
 * PlaybackLambda kind 0 composes an account playlist's tile), one item each, keyed by the entry's key.
 */
public final class ListClickHandler implements Function1 {
    public final List items;
    public final byte kind;

    public ListClickHandler(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listScope) {
        List items = this.items;
        Function1<Object, Object> key = index -> ((AccountTarget) items.get((Integer) index)).first;
        ComposeFunction<Object, Object> tile = new ComposeFunction<Object, Object>() {
            @Override
            public Object invoke(Object scope, Object index, Object composer, Object flags) {
                return ((ComposableFunction2) ((AccountTarget) items.get((Integer) index)).second).invoke(composer, 0);
            }
        };
        ((ComponentScope) listScope).children.add(items.size(), new ItemBuilder(key, OpFunction.INT_TO_NULL,
                new ComposableLambdaImpl(1437268531, true, tile), (byte) 9));
        return Unit.INSTANCE;
    }
}
