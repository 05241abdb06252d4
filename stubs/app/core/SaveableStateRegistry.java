package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Compose's SaveableStateRegistry as a SaveableStateHolder gives one to each page it shows (provided
// under LOCAL): the values the page's rememberSaveable calls get back, by their place (the compound key hash), and the
// calls registered since, whose values the registry saves in the holder's map when the page leaves the composition.
// Kept in memory: the runner never recreates an activity, so nothing goes to a bundle.
public final class SaveableStateRegistry implements ComposerImpl.RememberObserver {
    /** LocalSaveableStateRegistry: the composition local rememberSaveable finds its registry under. */
    public static final Object LOCAL = new Object();

    private final Map<Object, Map<Long, List<Object>>> savedStates;
    private final Object key;
    private final Map<Long, List<Object>> restored;
    private final List<Entry> entries = new ArrayList<>();

    /** The registry of the page key, restored from (and later saving to) the holder's savedStates. */
    public SaveableStateRegistry(Map<Object, Map<Long, List<Object>>> savedStates, Object key) {
        this.savedStates = savedStates;
        this.key = key;
        Map<Long, List<Object>> values = savedStates.remove(key);
        this.restored = values != null ? values : new HashMap<>();
    }

    /** consumeRestored: the value saved at place, taken out (a second call there gets none), or EmptyValues.EMPTY. */
    public Object consumeRestored(long place) {
        List<Object> values = restored.get(place);
        return values == null || values.isEmpty() ? EmptyValues.EMPTY : values.remove(0);
    }

    /** registerProvider: the entry of a rememberSaveable call at place; it unregisters when the call is forgotten. */
    public Entry register(long place) {
        Entry entry = new Entry(place);
        entries.add(entry);
        return entry;
    }

    @Override
    public void onRemembered() {
    }

    /** The page left the composition (forgotten before its calls): their values are kept for its return. */
    @Override
    public void onForgotten() {
        Map<Long, List<Object>> values = new HashMap<>();
        for (Entry entry : entries) {
            values.computeIfAbsent(entry.place, place -> new ArrayList<>()).add(entry.value);
        }
        savedStates.put(key, values);
    }

    /** A registered rememberSaveable call and the value it holds. */
    public final class Entry implements ComposerImpl.RememberObserver {
        final long place;
        public Object value;

        Entry(long place) {
            this.place = place;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            entries.remove(this);
        }
    }
}
