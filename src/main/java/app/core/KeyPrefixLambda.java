package app.core;

import kotlin.jvm.functions.Function1;

/** A song section's key prefix (SongListComposables.addSongSection, kind 18): the section key before each item's own key. */
public final class KeyPrefixLambda implements Function1<Object, Object> {
    public final String sectionKey;
    public final byte kind;

    public KeyPrefixLambda(String sectionKey, byte kind) {
        this.sectionKey = sectionKey;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemKey) {
        return this.sectionKey + ":" + itemKey;
    }
}
