package app.core;

import kotlin.jvm.functions.Function3;

/**
 * The fixed items of SectionRenderer's record page (kind 1), whose bodies no file shows: the blank room that heads it
 * while it loads or has failed, and the colophon that ends it.
 */
public final class DetailComposables {
    private DetailComposables() {
    }

    public static final Function3 loadingContent = ComposableSingletons$PlaylistsScreenKt.f136lambda1;
    public static final Function3 errorContent = ComposableSingletons$PlaylistsScreenKt.f136lambda1;
    public static final Function3 colophonContent = Flows.COLOPHON;
}
