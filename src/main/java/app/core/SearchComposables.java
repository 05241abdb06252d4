package app.core;

import kotlin.jvm.functions.Function3;

/** SearchScreenContent's list item constants: the page's closing item is the lists' colophon (ComposableParts). */
public final class SearchComposables {
    public static final Function3 colophon = ComposableParts.colophon;

    private SearchComposables() {
    }
}
