package app.core;

import app.core.pz4;

public final class PlaybackStatsProvider implements ClickAction {
    public final byte kind;
    public final ScrollState state;

    public PlaybackStatsProvider(ScrollState scrollState, byte b) {
        this.kind = b;
        this.state = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((pz4) this.state.group.firstState).h() == 0);
            case 1:
                ScrollState scrollState = this.state;
                return Boolean.valueOf(((pz4) scrollState.group.firstState).h() == 0 || (((pz4) scrollState.group.firstState).h() == 1 && ((pz4) scrollState.group.secondState).h() < 120));
            case 2:
                if (((pz4) this.state.group.firstState).h() == 0) {
                    return Integer.valueOf(((pz4) this.state.group.secondState).h());
                }
                return null;
            case 3:
                return Integer.valueOf(this.state.layoutInfo().visibleRows);
            case 4:
                return Integer.valueOf(((LayoutSnapshot) this.state.layoutState.getValue()).visibleCount);
            case 5:
                return Boolean.valueOf(((pz4) this.state.group.firstState).h() <= 3);
            case 6:
                LayoutSnapshot layoutInfo = this.state.layoutInfo();
                ScrollState scrollState2 = this.state;
                LoadItem loadItem = (LoadItem) ArrayUtils.firstOrNull(layoutInfo.items);
                if (loadItem == null) {
                    return new VolumeState(0, 0.0f);
                }
                int i2 = loadItem.pageSize + layoutInfo.spacing;
                int max = Math.max(1, layoutInfo.viewportEnd - layoutInfo.viewportStart);
                int max2 = Math.max(0, ((((layoutInfo.visibleRows * i2) + (-layoutInfo.viewportStart)) - layoutInfo.spacing) + layoutInfo.padding) - max);
                if (max2 <= 0) {
                    return new VolumeState(1, 0.0f);
                }
                float f = max2;
                int clampInt = MathUtils.clampInt(((int) ((float) Math.ceil(f / max))) + 1, 2, 9);
                float f2 = f;
                if (scrollState2.isScrolling()) {
                    f2 = MathUtils.clampFloat((((pz4) scrollState2.group.firstState).h() * i2) + ((pz4) scrollState2.group.secondState).h(), 0.0f, f);
                }
                return new VolumeState(clampInt, (f2 / f) * (clampInt - 1));
            default:
                return this.state.layoutInfo();
        }
    }
}
