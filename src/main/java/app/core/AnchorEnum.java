package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The main tabs. The order is the one MainScreenKt.tabIcon maps by ordinal (0 Listen, 1 Discover,
 * 2 Library, 3 Profile); the fling and swipe code moves between neighbours by ordinal.
 */
public enum AnchorEnum {
    Listen,
    Discover,
    Library,
    Profile;

    /** The tab's own root route (NavTreeKt: an item is the root when its route is the anchor's). */
    public final Route route = rootRoute(ordinal());

    private static Route rootRoute(int ordinal) {
        switch (ordinal) {
            case 0:
                return HomeDestination.instance;
            case 1:
                return SearchDestination.instance;
            case 2:
                return LibraryDestination.instance;
            default:
                return new ProfileDestination(null);
        }
    }

    /** The tabs in order, as the Kotlin entries list. */
    public static final EnumEntries<AnchorEnum> ENTRIES = EnumEntriesKt.enumEntries(values());
}
