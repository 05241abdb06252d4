package app.core;

// Stand-in for Kotlin's EmptyList under the name a text node's layout passes as its placeholders: the shared empty
// list, EmptyItems.
public final class EmptyList extends EmptyItems {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }
}
