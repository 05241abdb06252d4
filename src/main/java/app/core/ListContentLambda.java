package app.core;

import java.util.List;

/**
 * Lazy list contents by kind: 6 and 9, a song header's action content (SongListLambda; composed, not a list): the songs'
 * action row under the key "foryou" (6) or "songs" (9); 17, HomeScreenKt.GradientBanner's row of artworks (first: the ArtworkSources).
 */
public final class ListContentLambda implements Lambda1, ComposableFunction2, ComposableFunction3 {
    public final Object first;
    public final byte kind;

    public ListContentLambda(java.util.List first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object listScope) {
        HomeRows.artworks(listScope, (List) first);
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
