package app.core;

import java.util.Collection;

// Stand-in for kotlin.collections' addAll(MutableCollection, Iterable) under the name the playlist page calls.
public final class CollectionsExt {
    private CollectionsExt() {
    }

    public static boolean addAll(Collection<Object> target, Iterable<?> elements) {
        boolean changed = false;
        for (Object e : elements) {
            changed |= target.add(e);
        }
        return changed;
    }
}
