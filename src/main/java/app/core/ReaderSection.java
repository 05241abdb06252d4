/*
 * Builds a playlist screen by adding child blocks to a ComponentScope in a fixed order when
 * invoked, reading every state value at that moment. A fixed block always comes first. With no
 * header, the screen shows only a "head" title block with a spacer, or a "loading" spinner when
 * there is no title either. With a header, it shows the header block and then, when pageCount is
 * positive, optional order, empty and title-text blocks, then the items as a compact list or as a
 * song section. A pageCount of Integer.MAX_VALUE also adds the trailing label and colophon.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReaderSection implements Function1 {
    public final LocalPlaylist header;
    public final LayoutProvider colors;
    public final ChartController config;
    public final List<String> colophonLines;
    public final ReadableState<List<ActionEntry>> items;
    public final ReadableState<Boolean> showHeader;
    public final AppContainer layout;
    public final ReadableState<Integer> pageCount;
    public final List<PlaylistEntry> pages;
    public final ReadableState<CurrentTrackHolder> pagerState;
    public final ReadableState<Boolean> isCompact;
    public final long seed;
    public final OrderSource sorter;
    public final ReadableState<String> titleText;
    public final TitleText title;

    public ReaderSection(LocalPlaylist header, TitleText title, FloatState pageCount, List pages, List colophonLines, SettableValue items, SettableValue showHeader, SettableValue titleText, SettableValue isCompact, OrderSource sorter, SettableValue pagerState, ChartController config, LayoutProvider colors, AppContainer layout, long seed) {
        this.header = header;
        this.title = title;
        this.pageCount = pageCount;
        this.pages = pages;
        this.colophonLines = colophonLines;
        this.items = items;
        this.showHeader = showHeader;
        this.titleText = titleText;
        this.isCompact = isCompact;
        this.sorter = sorter;
        this.pagerState = pagerState;
        this.config = config;
        this.colors = colors;
        this.layout = layout;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object obj) {
        final ComponentScope componentScope = (ComponentScope) obj;
        componentScope.getClass();
        // Added before any branch, so this block leads the screen in every state.
        ComponentScope.addChild(componentScope, null, ComposableSingletons$PlaylistsScreenKt.f136lambda1, 3);
        LocalPlaylist localPlaylist = this.header;
        if (localPlaylist == null) {
            TitleText titleText = this.title;
            if (titleText != null) {
                // Without a header but with a title, the title and a 240-unit spacer take the
                // "head" name that the header block uses otherwise.
                ComponentScope.addChild(componentScope, "head", new KeyedLambda(529986784, true, new HeadTitleBlock(titleText, (byte) 1)), 2);
                DelayUtils.addSpacer(componentScope, 240.0f, 4);
            } else {
                ComponentScope.addChild(componentScope, "loading", new KeyedLambda(1624056910, true, new LoadingSpinnerBlock(0.72f, (byte) 0)), 2);
            }
        } else {
            ComponentScope.addChild(componentScope, "head", new KeyedLambda(-1591886687, true, new HeaderBlock(this.title, this.colophonLines, localPlaylist, this.items, this.showHeader, this.titleText, this.isCompact, (byte) 0)), 2);
            // Read once here; it gates every block below, bounds how many pages are shown, and
            // MAX_VALUE is the only value that adds the closing blocks.
            int intValue = this.pageCount.getValue().intValue();
            if (intValue > 0) {
                // Example: three items, not compact and showHeader false adds the order block; a
                // single item or either flag set leaves it out.
                if (this.items.getValue().size() > 1 && !this.isCompact.getValue().booleanValue() && !this.showHeader.getValue().booleanValue()) {
                    ComponentScope.addChild(componentScope, "order", new KeyedLambda(404816189, true, new OrderBlock(this.sorter, (byte) 5)), 2);
                }
                if (this.items.getValue().isEmpty()) {
                    ComponentScope.addChild(componentScope, null, ComposableSingletons$PlaylistsScreenKt.f137lambda2, 3);
                }
                // The title-text block appears only when showHeader is on, the text is not blank
                // and there are no pages.
                if (this.showHeader.getValue().booleanValue() && !StringOpsKt.isBlank(this.titleText.getValue()) && this.pages.isEmpty()) {
                    ComponentScope.addChild(componentScope, null, new KeyedLambda(-2132523969, true, new ScreenContentLambda((SettableValue) this.titleText, (byte) 2)), 3);
                }
                if (this.isCompact.getValue().booleanValue()) {
                    // The list is read once, so the size, the item builder and the item state
                    // below all describe the same snapshot.
                    final List<ActionEntry> value = this.items.getValue();
                    final ItemHolderFactory itemHolderFactory = new ItemHolderFactory((byte) 22);
                    int size = value.size();
                    final ListItemFunction itemBuilder = new ListItemFunction(itemHolderFactory, value, (byte) 15);
                    componentScope.addChildInternal(size, itemBuilder, new ItemState((byte) 11, value, false), new KeyedLambda(2039820996, true, new ReaderListBlock(value, this.items, this.colors, this.layout, this.seed, this.config)));
                } else {
                    // Shows at most intValue pages and passes the current track id (null when
                    // nothing plays) with the playing flag, so the song section can mark the
                    // active row.
                    List shownPages = ListUtils.take(this.pages, intValue);
                    Track currentTrack = this.pagerState.getValue().currentTrack();
                    SongListComposables.addSongSection(componentScope, shownPages, currentTrack != null ? currentTrack.trackId : null, this.pagerState.getValue().isPlaying(), "t", new SongRowsBlock(this.config, this.pages, (byte) 7));
                }
                if (intValue == Integer.MAX_VALUE) {
                    // The label needs colophon lines, but the colophon block is added whenever the
                    // count is MAX_VALUE.
                    if (!this.colophonLines.isEmpty()) {
                        ComponentScope.addChild(componentScope, "label", new KeyedLambda(-1643566910, true, new UiBlock(this.colophonLines, this.header, (byte) 9)), 2);
                    }
                    ComponentScope.addChild(componentScope, "colophon", ComposableSingletons$PlaylistsScreenKt.f134lambda5, 2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
