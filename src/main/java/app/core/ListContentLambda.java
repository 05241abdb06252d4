package app.core;

import android.content.Context;

import java.util.List;

/**
 * Lazy list contents by kind: 6 and 9, a song header's action content (SongListLambda; composed, not a list): the songs'
 * action row under the key "foryou" (6) or "songs" (9); 17, HomeScreenKt.GradientBanner's row of artworks (first: the ArtworkSources); 7, the inbox's notices (first the notices' state, second the context), one card each.
 */
public final class ListContentLambda implements Lambda1, ComposableFunction2, ComposableFunction3 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ListContentLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ListContentLambda(java.util.List artworks, byte kind) {
        this(artworks, null, kind);
    }

    @Override
    public Object invoke(Object listScope) {
        if (kind == 17) {
            HomeRows.artworks(listScope, (List) first);
            return kotlin.Unit.INSTANCE;
        }
        List notices = (List) ((StateValue) first).getValue();
        Context context = (Context) second;
        kotlin.jvm.functions.Function1<Object, Object> key = index -> ((AnnouncementItem) notices.get((Integer) index)).id;
        ItemsLambda card = new ItemsLambda(notices, context, (byte) 3);
        ItemBuilder builder = new ItemBuilder(key, NullContentType.INSTANCE, new ComposableLambdaImpl(-1091073711, true, card), (byte) 9);
        ((ComponentScope) listScope).children.add(notices.size(), builder);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SongListComposables.songActionRow((List) first, null, null, kind == 6 ? "foryou" : "songs", false, null, (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
