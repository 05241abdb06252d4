package app.core;

import kotlin.enums.EnumEntries;

/**
 * The tabs inside the navigation bar, in AnchorEnum order (Listen, Discover, Library, Profile):
 * one icon button per tab, marked active while it is shown; pressing one shows that tab. The
 * glass look (backdrop, tints, theme) draws nothing in this runtime.
 */
public final class TabPagerLambda implements ComposeFunction {
    public final EnumEntries tabs;
    public final PagerState pagerState;
    public final boolean useBackdrop;
    public final Tint contentTint;
    public final DrawBehavior backdrop;
    public final Tint tint;
    public final boolean collapsed;
    public final LayoutProvider scope;
    public final boolean darkTheme;
    public final HapticFeedbackHelper haptics;

    public TabPagerLambda(EnumEntries tabs, PagerState pagerState, boolean useBackdrop, Tint contentTint, DrawBehavior backdrop, Tint tint, boolean collapsed, LayoutProvider scope, boolean darkTheme, HapticFeedbackHelper haptics) {
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.useBackdrop = useBackdrop;
        this.contentTint = contentTint;
        this.backdrop = backdrop;
        this.tint = tint;
        this.collapsed = collapsed;
        this.scope = scope;
        this.darkTheme = darkTheme;
        this.haptics = haptics;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        UiComposerImpl composerImpl = (UiComposerImpl) second;
        int changed = (Integer) third;
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            int size = this.tabs.size();
            for (int index = 0; index < size; index++) {
                AnchorEnum tab = (AnchorEnum) this.tabs.get(index);
                composerImpl.startReplaceGroup(tab.ordinal());
                Button.iconButton(MainScreenKt.tabIcon(tab), tab.name(), new TabSelectAction(this.pagerState, tab), ModifierCompanion.INSTANCE, 0.0F, 0.0F, false,
                        this.pagerState.isShowing(tab), null, null, composerImpl, 0, 0);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
