package app.core;

import app.core.jl5;
import app.core.kl5;
import app.core.qm6;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class StringNormalizer {
    public static final jl5 stripRegex = new jl5("", kl5.IGNORE_CASE);
    public static final jl5 collapseRegex = new jl5("");

    public static final ArrayList distinctTracks(List list) {
        list.getClass();
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Track track = (Track) it.next();
            String str = track.trackId;
            if (hashSet.add(new CacheKey3(str)) && hashSet2.add(track.getSearchKey())) {
                arrayList.add(track);
            }
        }
        return arrayList;
    }

    public static final String normalizeTitle(String str) {
        String lowerCase = qm6.y1(str).toString().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String stripped = qm6.y1(stripRegex.f(lowerCase, "")).toString();
        return qm6.y1(collapseRegex.f(stripped, " ")).toString();
    }
}
