package app.core;

import java.util.ArrayList;

// Stand-in for Compose's LazyLayoutPinnedItemList under an obfuscated name: the items pinned in a lazy list, kept
// composed while pinned even when scrolled out.
public final class lb3 extends ArrayList<Object> {
    public void pin(jb3 item) {
        add(item);
    }

    public void release(jb3 item) {
        remove(item);
    }
}
