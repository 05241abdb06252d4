package app.core;

import kotlin.jvm.functions.Function3;

// Stand-in for Compose's LazyListScope under the name OfflineAlbumsContent fills, with its item(key, content) as
// addComposable; every ComponentScope (the lazy lists' scope) is one.
public interface ListScope {
    static void addComposable(ListScope scope, Object key, Function3 content, int flags) {
        ComponentScope.addChild((ComponentScope) scope, key, content, flags);
    }
}
