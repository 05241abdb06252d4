package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.enums.EnumEntries;

/**
 * The tabs inside the navigation bar, in AnchorEnum order (Listen, Discover, Library, Profile):
 * one icon button per tab, marked active while it is shown; pressing one shows that tab, and a drag across
 * the strip picks the tab it is let go over (SnapScroller). The glass look (backdrop, tints, theme) draws nothing in this runtime.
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
            // The strip takes presses and drags across the tabs (TabStripGestures runs SnapScroller for each).
            Object remembered = composerImpl.rememberedValue();
            if (remembered == EmptyValues.EMPTY) {
                remembered = new TabStripGestures(this.tabs, this.pagerState, this.scope, this.haptics);
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier2 strip = PointerInputs.pointerInput(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), this.pagerState,
                    (PointerInputEventHandler) remembered);
            BoxLayout.box(strip, null, MathUtils.composableLambda(-611270342, new TabButtons(this.tabs, this.pagerState), composerImpl),
                    composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /** One icon button per tab, marked active while it is shown; pressing one shows that tab. */
    static final class TabButtons implements ComposeFunction {
        private final EnumEntries tabs;
        private final PagerState pagerState;

        TabButtons(EnumEntries tabs, PagerState pagerState) {
            this.tabs = tabs;
            this.pagerState = pagerState;
        }

        @Override
        public final Object invoke(Object first, Object second, Object third) {
            UiComposerImpl composerImpl = (UiComposerImpl) second;
            int size = this.tabs.size();
            for (int index = 0; index < size; index++) {
                AnchorEnum tab = (AnchorEnum) this.tabs.get(index);
                composerImpl.startReplaceGroup(tab.ordinal());
                Button.iconButton(MainScreenKt.tabIcon(tab), tab.name(), new TabSelectAction(this.pagerState, tab), ModifierCompanion.INSTANCE, 0.0F, 0.0F, false,
                        this.pagerState.isShowing(tab), null, null, composerImpl, 0, 0);
                composerImpl.endGroup(false);
            }
            return UnitValue.INSTANCE;
        }
    }
}
