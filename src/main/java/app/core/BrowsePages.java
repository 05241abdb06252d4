package app.core;

import kotlin.Unit;

/**
 * The pages of the source's browse links, written from their destinations' callers (no file shows
 * their bodies): a browse page (CategoryDestination, MusicRepository.browse), the moods and genres
 * page or one mood's or genre's page (GenreDestination: MediaSource.fetchMoods, browseCategory) and
 * the charts (ChartDestination: fetchCharts). Each is a Feed of shelves shown as the artist page
 * shows its own.
 */
public final class BrowsePages {
    private BrowsePages() {
    }

    public static void Browse(Destination2 link, Composer composer, int changed) {
        feedPage(composer, "browse:" + link.source + ":" + link.key, link, (source, answer) -> PageLoadTask.browse(link, source, answer));
    }

    public static void Moods(Destination2 link, Composer composer, int changed) {
        feedPage(composer, link == null ? "moods" : "genre:" + link.key, link, (source, answer) -> PageLoadTask.moods(link, source, answer));
    }

    public static void Charts(String country, Composer composer, int changed) {
        feedPage(composer, "charts:" + country, country, (source, answer) -> PageLoadTask.charts(country, source, answer));
    }

    private static void feedPage(Composer composer, String key, Object link, kotlin.jvm.functions.Function2<MediaSource, SettableValue, PageLoadTask> loader) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-1047215522);
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        MediaSource source = chart.getContext().dataSources.getMainSource();
        PageParts.Load load = PageParts.Load.remember(impl);
        boolean loaderChanged = impl.changed(link) | impl.changedInstance(source);
        load.launch(impl, key, loaderChanged, () -> loader.invoke(source, load.answer));
        load.show(impl, Padding.FILL_MAX_SIZE, value -> {
            Feed page = (Feed) value;
            if (page.title != null && !page.title.isEmpty()) {
                Text.text(page.title, TextStyles.HEADLINE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            }
            PageParts.feed(impl, chart, page, key + ":");
            return Unit.INSTANCE;
        });
        impl.end(false);
    }
}
