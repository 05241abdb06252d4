package app.core;

/** How many entries a list shows while its page is coming in (NavTreeKt.rememberListState). */
public interface ItemLimit {
    int limit();

    void setLimit(int limit);
}
