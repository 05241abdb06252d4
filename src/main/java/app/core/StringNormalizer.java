/*
 * Deduplicates track lists while keeping their order, and normalizes titles by trimming,
 * lowercasing and two regex passes.
 */
package app.core;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class StringNormalizer {
    public static final Regex stripRegex = new Regex("", RegexOption.IGNORE_CASE);
    public static final Regex collapseRegex = new Regex("");

    /** distinctTracks under the name HomeScreenKt calls. */
    public static final ArrayList dedupe(List list) {
        return distinctTracks(list);
    }

    public static final ArrayList distinctTracks(List list) {
        list.getClass();
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Track track = (Track) it.next();
            String str = track.trackId;
            // A track is kept only if both its trackId and its search key are new; && skips
            // recording the key when the id repeats. For example, from A(id 1, key k), B(id 2, key
            // k) and C(id 1, key m), only A is kept.
            if (hashSet.add(new CacheKey3(str)) && hashSet2.add(track.getSearchKey())) {
                arrayList.add(track);
            }
        }
        return arrayList;
    }

    public static final String normalizeTitle(String str) {
        // Locale.ROOT makes lowercasing independent of the device locale; each regex pass is
        // followed by a trim.
        String lowerCase = StringsKt.trim(str).toString().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String stripped = StringsKt.trim(stripRegex.replace(lowerCase, "")).toString();
        return StringsKt.trim(collapseRegex.replace(stripped, " ")).toString();
    }
}
