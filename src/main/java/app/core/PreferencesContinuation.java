/*
 * Runs one of three suspend bodies chosen by the variant byte; each invoke builds a new instance,
 * puts its first two arguments into set and list, and runs invokeSuspend with k87.a. Variant 0
 * keeps the LocalPlaylists whose "local|" key is in a set and turns each into an AccountTarget of
 * id and update time. Variant 1 builds a LocalPlaylist from a PlaylistEntity and its items, or
 * returns null when there is no entity. Variant 2 copies SharedPreferences entries into a new
 * PrefsEditor map, keeping values already present.
 */
package app.core;

import app.core.k87;
import app.core.nq6;
import app.core.nz4;
import app.core.py0;
import app.core.te2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferencesContinuation extends nq6 implements te2 {
    /**
     * First invoke argument; variant 0 stores a Set here, variant 1 a PlaylistEntity, variant 2 a
     * SharedPrefsSource.
     */
    public Object set;
    /**
     * Second invoke argument; variant 0 and 1 store a List here, variant 2 a PrefsEditor.
     */
    public Object list;
    public final byte variant;

    public PreferencesContinuation(int i, py0 completion, byte variant) {
        super(i, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        byte variant = this.variant;
        Object unit = k87.a;
        // Each case casts its arguments before building the new instance, so a wrong type fails
        // here with ClassCastException.
        switch (variant) {
            case 0: {
                Set set = (Set) o;
                List list = (List) o1;
                py0 completion = (py0) o2;
                // The new instance receives 3 as i; only variants 0, 1 and 2 are used, with any
                // other byte falling to variant 2.
                PreferencesContinuation cont = new PreferencesContinuation(3, completion, (byte) 0);
                cont.set = (Set) set;
                cont.list = list;
                return cont.invokeSuspend(unit);
            }
            case 1: {
                PlaylistEntity entity = (PlaylistEntity) o;
                List list = (List) o1;
                py0 completion = (py0) o2;
                PreferencesContinuation cont = new PreferencesContinuation(3, completion, (byte) 1);
                cont.set = entity;
                cont.list = list;
                return cont.invokeSuspend(unit);
            }
            default: {
                SharedPrefsSource source = (SharedPrefsSource) o;
                PrefsEditor editor = (PrefsEditor) o1;
                py0 completion = (py0) o2;
                PreferencesContinuation cont = new PreferencesContinuation(3, completion, (byte) 2);
                cont.set = source;
                cont.list = editor;
                return cont.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        byte variant = this.variant;
        int zero = 0;
        switch (variant) {
            case 0: {
                Set set = (Set) this.set;
                Iterable items = (List) this.list;
                nz4.Q(o);
                ArrayList selected = new ArrayList();
                for (Object o1 : items) {
                    Object o2;
                    Object o3 = o2 = o1;
                    LocalPlaylist playlist = (LocalPlaylist) o2;
                    SyncManager.Companion companion = SyncManager.Companion;
                    long id = playlist.playlistId;
                    companion.getClass();
                    // The key is "local|" followed by the playlist id, so id 42 matches only the
                    // set entry "local|42"; playlists whose key is not in the set are dropped.
                    if (set.contains("local|" + id)) {
                        selected.add(o3);
                    }
                }
                int u = CollectionUtils.sizeOrDefault(selected, 10);
                ArrayList pairs = new ArrayList(u);
                int size = selected.size();
                // zero is reused as the loop index, so each selected playlist is read exactly
                // once, in list order.
                while (zero < size) {
                    Object o1 = selected.get(zero);
                    zero++;
                    LocalPlaylist playlist = (LocalPlaylist) o1;
                    long id = playlist.playlistId;
                    Long idValue = new Long(id);
                    long updated = playlist.updatedAt;
                    Long updatedValue = new Long(updated);
                    // Each target pairs the boxed playlistId with the boxed updatedAt.
                    pairs.add(new AccountTarget(idValue, updatedValue));
                }
                return pairs;
            }
            case 1: {
                PlaylistEntity entity = (PlaylistEntity) this.set;
                List items = (List) this.list;
                nz4.Q(o);
                LocalPlaylist playlist;
                // A null entity gives a null result, and items is not read.
                if (entity != null) {
                    items.getClass();
                    // Items are wrapped, transformed by FunctionDispatcher variant 4 and passed
                    // through SequenceUtils.take with 3 before becoming trackList.
                    List trackList = SequenceUtils.toList(SequenceUtils.take(SequenceUtils.transform(new IterableSequence(items, (byte) 1), new FunctionDispatcher((byte) 4)), 3));
                    long id = entity.id;
                    String title = entity.title;
                    String description = entity.description;
                    String artworkUri = entity.artworkUri;
                    Long folderId = entity.folderId;
                    // count is the size of the full items list, not of trackList.
                    int count = items.size();
                    long updatedAt = entity.updatedAt;
                    playlist = new LocalPlaylist(id, title, description, artworkUri, folderId, count, updatedAt, trackList);
                } else {
                    playlist = null;
                }
                return playlist;
            }
            default: {
                // Copies SharedPreferences entries whose keys are not yet present into a new preferences map.
                nz4.Q(o);
                SharedPrefsSource source = (SharedPrefsSource) this.set;
                PrefsEditor editor = (PrefsEditor) this.list;
                // Names of keys already in the editor; their entries are skipped below.
                Iterable iterable = (Iterable) editor.asMap().keySet();
                int u = CollectionUtils.sizeOrDefault(iterable, 10);
                ArrayList keys = new ArrayList(u);
                for (SongKey songKey : (Iterable<SongKey>) iterable) {
                    keys.add(songKey.name);
                }
                Map<String, ?> all = source.preferences.getAll();
                all.getClass();
                LinkedHashMap map = new LinkedHashMap();
                for (Map.Entry entry : all.entrySet()) {
                    String key = (String) entry.getKey();
                    Set b1 = source.keys;
                    // A null keys set on the source means every stored entry is copied; otherwise
                    // only the listed keys are copied.
                    if (b1 != null ? b1.contains(key) : true) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                int capacity = StateFactory.mapCapacity(map.size());
                LinkedHashMap map1 = new LinkedHashMap(capacity);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Set values are copied through ListUtils.toSet before use; other values pass
                    // as they are.
                    if (value instanceof Set) {
                        value = ListUtils.toSet((Iterable) value);
                    }
                    map1.put(key, value);
                }
                LinkedHashMap map2 = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
                    // Skips keys already in the editor, so existing values win: with editor key
                    // "volume" and stored keys "volume" and "theme", only "theme" is added.
                    if (!keys.contains((String) entry.getKey())) {
                        map2.put((Object) entry.getKey(), entry.getValue());
                    }
                }
                Map map3 = editor.asMap();
                LinkedHashMap map4 = new LinkedHashMap(map3);
                // Starts from a copy of the editor's map, so the editor passed in is not modified.
                PrefsEditor prefsEditor = new PrefsEditor(map4, false);
                for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Only Boolean, Float, Integer, Long, String and Set values are added; a value
                    // of any other type is dropped.
                    if (value instanceof Boolean) {
                        key.getClass();
                        prefsEditor.put(new SongKey(key), value);
                    } else if (value instanceof Float) {
                        key.getClass();
                        prefsEditor.put(new SongKey(key), value);
                    } else if (value instanceof Integer) {
                        key.getClass();
                        prefsEditor.put(new SongKey(key), value);
                    } else if (value instanceof Long) {
                        key.getClass();
                        prefsEditor.put(new SongKey(key), value);
                    } else if (value instanceof String) {
                        key.getClass();
                        prefsEditor.put(new SongKey(key), value);
                    } else if (value instanceof Set) {
                        key.getClass();
                        prefsEditor.put(new SongKey(key), (Set) value);
                    }
                }
                Map map5 = prefsEditor.asMap();
                LinkedHashMap map6 = new LinkedHashMap(map5);
                // The result wraps a further copy of the merged map, with true as the second
                // argument where the working editor used false.
                return new PrefsEditor(map6, true);
            }
        }
    }
}
