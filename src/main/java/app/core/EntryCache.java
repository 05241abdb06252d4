/*
 * Keeps an insertion-ordered map whose values depend on the method that filled it: value lists
 * built from a HeaderValues, ChunkSpans keyed by their first time, NamedValues created on demand
 * per string key, or a one-element Cache-Control list. merge casts every value to ChunkSpan, so it
 * works only on a map filled through add, and getOrCreate likewise casts to NamedValue. The
 * iteration and transform members of ValueProvider throw instead of working.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class EntryCache implements ValueProvider {
    /**
     * The map is raw because its keys (String, Long) and values (lists, ChunkSpan, NamedValue)
     * have mixed types, so each reader casts what it takes out.
     */
    public final LinkedHashMap entries;

    public EntryCache(HeaderValues source) {
        Map values = source.entries;
        LinkedHashMap map = new LinkedHashMap<>();
        for (Object o : values.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Each source value must be a Collection and is passed through
            // CollectionHelpers.toMutableList. Keys are inserted in the source map's iteration
            // order.
            map.put(entry.getKey(), CollectionHelpers.toMutableList((Collection) entry.getValue()));
        }
        this.entries = map;
    }

    public void add(ChunkSpan blockInfo){
        // A span with no times is ignored. Otherwise its first time is the key and a later span
        // with the same first time is dropped: [10, 20] is kept, then [10, 30] is ignored.
        if (blockInfo.times.length > 0){
            Long id = blockInfo.times[0];
            if (!entries.containsKey(id)){
                entries.put(blockInfo.times[0], blockInfo);
            }
        }
    }

    public ChunkSpan merge(){
        final ArrayList<int[]> compressedSizes = new ArrayList<>();
        final ArrayList<long[]> compressedOffsets = new ArrayList<>();
        final ArrayList<long[]> decompressedSizes = new ArrayList<>();
        final ArrayList<long[]> response = new ArrayList<>();
        for (Object o : this.entries.values()){
            // Every stored value must be a ChunkSpan, or this cast throws ClassCastException.
            ChunkSpan blockInfo = (ChunkSpan) o;
            compressedSizes.add(blockInfo.sizes);
            compressedOffsets.add(blockInfo.offsets);
            decompressedSizes.add(blockInfo.durations);
            response.add(blockInfo.times);
        }
        // 拼接所有 int 数组，总长度必须在 int 范围内
        int[][] sizeArrays = compressedSizes.toArray(new int[compressedSizes.size()][]);
        // Lengths are summed as a long so the int-range check below can see an overflow. For
        // arrays of length 3 and 2, total is 5 and the copies land at positions 0 and 3.
        long total = 0L;
        for (int[] sizes : sizeArrays) {
            total += (long) sizes.length;
        }
        int totalLength = (int) total;
        AssertUtils.checkArgument(total, "the total number of elements (%s) in the arrays must fit in an int",
                total == totalLength);
        int[] allSizes = new int[totalLength];
        int position = 0;
        for (int[] sizes : sizeArrays) {
            System.arraycopy(sizes, 0, allSizes, position, sizes.length);
            position += sizes.length;
        }
        return new ChunkSpan(
                allSizes,
                AssertUtils.concatLongs(compressedOffsets.toArray(new long[compressedOffsets.size()][])),
                AssertUtils.concatLongs(decompressedSizes.toArray(new long[decompressedSizes.size()][])),
                AssertUtils.concatLongs(response.toArray(new long[response.size()][]))
        );
    }

    @Override
    public NamedValue getOrCreate(String key, String mediaType) {
        LinkedHashMap entries = this.entries;
        // A key mapped to null counts as absent and gets a fresh value from
        // ValueFactory.create(mediaType). A key holding anything other than a NamedValue fails the
        // cast on return.
        Object value = entries.get(key);
        if (value == null){
            value = ValueFactory.create(mediaType);
            entries.put(key, value);
        }
        return (NamedValue) value;
    }

    public void setCacheControl(String val){
        String name = "Cache-Control";
        // Locale.ROOT keeps the key as cache-control whatever the default locale is. Any earlier
        // value under that key is replaced by a one-element list.
        entries.put(name.toLowerCase(Locale.ROOT), Launcher.arrayListOf(new String[]{val}));
    }

    // ValueProvider's other members belong to the other classes under that name; this one has neither.
    @Override
    public java.util.Iterator iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object transform(Object value) {
        throw new UnsupportedOperationException();
    }

    public EntryCache(byte kind) {
        // Every kind value, 2 or any other, starts with an empty map.
        switch (kind) {
            case 2:
                entries = new LinkedHashMap<>();
                return;
            default:
                entries = new LinkedHashMap<>();
                return;
        }
    }
}
