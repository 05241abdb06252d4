package app.core;

/** The navigation menu's items (NavItem), an observed list. */
public final class MenuState {
    public final HistoryList items = new HistoryList();
}
