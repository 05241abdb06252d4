package app.core;

import java.util.Collections;
import java.util.List;

/** The main screen's navigation state: the tab shown and the back stack of pages opened over it. */
public final class PagerState {
    // Listen is the home tab: MainScreen intercepts system back anywhere else.
    private final ParcelableState currentState = StateFactory.mutableStateOf(AnchorEnum.Listen);
    // The stack always holds the shown tab's root entry, so its last entry is the page on top.
    // Each tab's root page keeps one entry.
    private final BackStackEntry[] roots = new BackStackEntry[AnchorEnum.ENTRIES.size()];
    private final ParcelableState backStackState = StateFactory.mutableStateOf(Collections.singletonList(root(AnchorEnum.Listen)));

    public PagerState() {
        this(StateFactory.mutableStateOf(""));
    }

    /** A state whose asked search is searchQuery (MainScreen hands it the player's session's, which the Discover page watches). */
    public PagerState(ParcelableState searchQuery) {
        this.searchQuery = searchQuery;
    }

    public final AnchorEnum current() {
        return (AnchorEnum) this.currentState.getValue();
    }

    /** The tab shown, under the name the tab strip's press body (SnapScroller) reads it by. */
    public final AnchorEnum selected() {
        return this.current();
    }

    /** Shows tab at rest on its anchor (PagerSwipes' select), as the tab strip's press body or a swipe past its threshold picks one. */
    public final void select(AnchorEnum tab) {
        PagerSwipesKt.select(this, tab);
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

    /** The text a launch asked to search for; the Discover page reads it. */
    public final ParcelableState searchQuery;

    /** Shows tab at its root page. */
    public final void scrollTo(AnchorEnum tab) {
        this.currentState.setValue(tab);
        this.backStackState.setValue(Collections.singletonList(root(tab)));
    }

    /** Opens the page for route over the ones shown. */
    public final void open(Route route) {
        java.util.ArrayList stack = new java.util.ArrayList(backStack());
        stack.add(new BackStackEntry(route));
        this.backStackState.setValue(Collections.unmodifiableList(stack));
    }

    /** Closes the page on top (the back button's action); the tab's root page stays. Returns whether a page was closed. */
    public final boolean settle() {
        List stack = backStack();
        if (stack.size() <= 1) {
            return false;
        }
        this.backStackState.setValue(Collections.unmodifiableList(new java.util.ArrayList(stack.subList(0, stack.size() - 1))));
        return true;
    }
    /** Closes the page entry and those over it (the tab's root page stays). */
    public final void close(BackStackEntry entry) {
        List stack = backStack();
        int index = stack.indexOf(entry);
        if (index > 0) {
            this.backStackState.setValue(Collections.unmodifiableList(new java.util.ArrayList(stack.subList(0, index))));
        }
    }

    /** The pages stacked on anchor: the back stack of the tab shown, else that tab's root page. */
    public final java.util.ArrayList itemsFor(AnchorEnum anchor) {
        return anchor == this.current() ? new java.util.ArrayList(backStack()) : new java.util.ArrayList(Collections.singletonList(root(anchor)));
    }

    private BackStackEntry root(AnchorEnum tab) {
        if (this.roots[tab.ordinal()] == null) {
            this.roots[tab.ordinal()] = new BackStackEntry(tab.route);
        }
        return this.roots[tab.ordinal()];
    }

    /** Whether the pager rests at home (the Listen tab); the library header's back button goes home otherwise. */
    public final boolean isIdle() {
        return this.current() == AnchorEnum.Listen;
    }
    /** The tabs' swipe state (anchored at the tabs, starting at Listen); the header buttons read its distances. */
    public final AnchoredDragState anchoredState = new AnchoredDragState(AnchorEnum.Listen);

    /** The tabs' drag state under the name their fling (FlingSnapper) reads it by. */
    public final AnchoredDragState getDragState() {
        return this.anchoredState;
    }
    /** Opens the page an entity names (the entity is the page's route). */
    public final void send(KeyedEntity entity) {
        this.open(entity);
    }
}
