package app.core;

import kotlin.jvm.functions.Function0;

/**
 * The lyrics store's fetcher, built on the container's source (YouTubeCookies kind 5). Nothing in
 * the code calls it, so it only keeps its source.
 */
public final class LyricsFetcher {
    public final Function0 source;

    public LyricsFetcher(Function0 source) {
        this.source = source;
    }
}
