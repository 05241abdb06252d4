/*
 * Computes one value from a LazyListState each time it is invoked, chosen by kind. Kinds 0, 1 and
 * 5 answer whether the list is at or near its top, kind 2 gives the first item's offset or null,
 * and kinds 3 and 4 give visible counts. Kind 6 derives a VolumeState of segment count and
 * position from the layout, and any other kind returns the layout info itself.
 */
package app.core;

public final class PlaybackStatsProvider implements ClickAction {
    public final byte kind;
    public final LazyListState state;

    public PlaybackStatsProvider(LazyListState scrollState, byte b) {
        this.kind = b;
        this.state = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((MutableIntState) this.state.position.index).h() == 0);
            case 1:
                LazyListState scrollState = this.state;
                // Counts as near the top at index 0, or at index 1 with an offset below 120.
                return Boolean.valueOf(((MutableIntState) scrollState.position.index).h() == 0 || (((MutableIntState) scrollState.position.index).h() == 1 && ((MutableIntState) scrollState.position.offset).h() < 120));
            case 2:
                // The offset is returned only while index 0 is first; at any other index the
                // result is null.
                if (((MutableIntState) this.state.position.index).h() == 0) {
                    return Integer.valueOf(((MutableIntState) this.state.position.offset).h());
                }
                return null;
            case 3:
                return Integer.valueOf(this.state.layoutInfo().visibleRows);
            case 4:
                return Integer.valueOf(((LayoutSnapshot) this.state.layoutState.getValue()).visibleCount);
            case 5:
                return Boolean.valueOf(((MutableIntState) this.state.position.index).h() <= 3);
            case 6:
                LayoutSnapshot layoutInfo = this.state.layoutInfo();
                LazyListState scrollState2 = this.state;
                LoadItem loadItem = (LoadItem) CollectionUtils.firstOrNull(layoutInfo.items);
                // With no laid-out items, the result is 0 segments at position 0.
                if (loadItem == null) {
                    return new VolumeState(0, 0.0f);
                }
                // Stride is one item's size plus spacing; the viewport length is held at 1 or more
                // so the later division cannot divide by zero.
                int i2 = loadItem.pageSize + layoutInfo.spacing;
                int max = Math.max(1, layoutInfo.viewportEnd - layoutInfo.viewportStart);
                int max2 = Math.max(0, ((((layoutInfo.visibleRows * i2) + (-layoutInfo.viewportStart)) - layoutInfo.spacing) + layoutInfo.padding) - max);
                // When the content fits in the viewport there is nothing to scroll, so the result
                // is 1 segment at position 0.
                if (max2 <= 0) {
                    return new VolumeState(1, 0.0f);
                }
                float f = max2;
                // Segments = ceil(range / viewport) + 1, clamped to 2 through 9. A range of 2500
                // with a viewport of 1000 gives ceil(2.5) + 1 = 4.
                int clampInt = MathUtils.clampInt(((int) ((float) Math.ceil(f / max))) + 1, 2, 9);
                float f2 = f;
                // While scrolling, the offset is estimated as index * stride + offset, clamped to
                // the range; otherwise f2 stays equal to the range, so the position is the last
                // segment.
                if (scrollState2.isScrolling()) {
                    f2 = MathUtils.clampFloat((((MutableIntState) scrollState2.position.index).h() * i2) + ((MutableIntState) scrollState2.position.offset).h(), 0.0f, f);
                }
                // Position = fraction scrolled * (segments - 1); with 1250 of 2500 and 4 segments
                // it is 0.5 * 3 = 1.5.
                return new VolumeState(clampInt, (f2 / f) * (clampInt - 1));
            default:
                return this.state.layoutInfo();
        }
    }
}
