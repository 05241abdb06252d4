package app.core;

import java.util.Collections;
import java.util.List;

/** The main screen's navigation state: the tab shown and the back stack of pages opened over it. */
public final class PagerState {
    // Listen is the home tab: MainScreen intercepts system back anywhere else.
    private final ParcelableState currentState = StateFactory.mutableStateOf(AnchorEnum.Listen);
    // The stack always holds the shown tab's root entry, so its last entry is the page on top.
    private final ParcelableState backStackState = StateFactory.mutableStateOf(Collections.singletonList(new BackStackEntry(AnchorEnum.Listen.route)));

    public PagerState() {
    }

    public final AnchorEnum current() {
        return (AnchorEnum) this.currentState.getValue();
    }

    /** MainScreenKt's name for current(). */
    public final AnchorEnum currentTab() {
        return this.current();
    }

    public final boolean isShowing(AnchorEnum tab) {
        return this.current() == tab;
    }

    public final List backStack() {
        return (List) this.backStackState.getValue();
    }
}
