package app.core;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

// Stand-in for androidx.fragment's FragmentManager as the intent-sender result path sees it: pending launches in order, and the fragments by id.
public final class FragmentRegistry {
    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();
    public final Store store = new Store();

    /** The added fragments by id. */
    public static final class Store {
        public final Map<String, FragmentItem> fragments = new HashMap<>();

        public FragmentItem findFragment(String id) {
            return fragments.get(id);
        }
    }
}
