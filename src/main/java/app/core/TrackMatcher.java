/*
 * Chooses the best track for an imported item. pickBestMatch keeps candidates that are available,
 * are not episodes and pass isSameTrack, then applies an artist or title check with a duration
 * tolerance. The survivors, tagged with their original index, are ordered through a chain of match
 * comparators and one is returned. The helpers compare durations, artist token sets with " -
 * Topic" and "VEVO" suffixes removed, album keys and titles with video tags stripped.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TrackMatcher {
    /**
     * Matches a bracketed or parenthesized tag such as " (Official Music Video)" or " [HD]",
     * case-insensitively, together with its leading whitespace and anything after the keyword up
     * to the closing bracket; e.g. "Song (Official Video 2)" becomes "Song".
     */
    public static final Regex VIDEO_SUFFIX_PATTERN = new Regex("(?i)\\s*[\\[(](?:official\\s+)?(?:music\\s+video|lyric\\s+video|audio\\s+video|visualizer|audio|video|track|hd|hq|4k)\\b[^\\])]*[\\])]");

    public static Track pickBestMatch(ImportItem importItem, List<Track> candidates) {
        ArrayList thisCollection = new ArrayList<>();
        int index = 0;
        for (Track track : candidates) {
            // The index is taken before any filtering, so it records the candidate's position in
            // the original list.
            ReceivedValue element = new ReceivedValue(index++, track);
            String str = importItem.title;
            if (!track.available || qm6.Z0(str) || track.kind == MediaKind.EPISODE || !isSameTrack(importItem, track)) {
                continue;
            }
            // This is null when either duration is missing, and a null difference passes both
            // tolerance checks below.
            Long valueOf = durationDiff(importItem, track);
            // Without artists only the title counts and the duration must be closer.
            if (importItem.artists.isEmpty()
                    ? !sameTitle(str, track.title) || valueOf != null && valueOf.longValue() > 4000L
                    : !sharesArtist(importItem, track) || valueOf != null && valueOf.longValue() > 12000L) {
                continue;
            }
            thisCollection.add(element);
        }
        // Each comparator wraps the previous one, most of them together with the import item;
        // vn0.Z0 applies the outermost one to the survivors, and a null from vn0.G0 makes the
        // result null.
        MatchComparator byImport = new MatchComparator(importItem, (byte) 2);
        MatchComparator wrapped = new MatchComparator(byImport, (byte) 3);
        ThenMatchComparator then1 = new ThenMatchComparator(wrapped, importItem, (byte) 2);
        ThenMatchComparator then2 = new ThenMatchComparator(then1, importItem, (byte) 3);
        ThenMatchComparator then3 = new ThenMatchComparator(then2, importItem, (byte) 4);
        ReceivedValue best = (ReceivedValue) vn0.G0(vn0.Z0(thisCollection, new MatchComparator(then3, (byte) 4)));
        if (best != null) {
            return (Track) best.value;
        }
        return null;
    }

    public static Long durationDiff(ImportItem importItem, Track track) {
        Long l = importItem.durationMs;
        if (l != null) {
            long longValue = l.longValue();
            Long l2 = track.durationMs;
            if (l2 != null) {
                return Long.valueOf(Math.abs(longValue - l2.longValue()));
            }
        }
        return null;
    }

    public static boolean sharesArtist(ImportItem importItem, Track track) {
        // Import artists are combined with the artists TitleParser finds in the import title
        // before tokenizing.
        Set<String> importArtists = tokenize(importItem.artists, TitleParser.parse(importItem.title, "").artists);
        Iterable trackArtistList = track.artists;
        ArrayList names = new ArrayList<>(wn0.u(trackArtistList, 10));
        for (Artist artist : (Iterable<Artist>) trackArtistList) {
            String replace$default = StringsKt.removeSuffix(artist.name, " - Topic");
            // "VEVO" is removed case-sensitively and only when characters remain after it, so
            // "AdeleVEVO" becomes "Adele" while a name of exactly "VEVO" stays.
            if (StringsKt.endsWith(replace$default, "VEVO", false) && replace$default.length() > 4) {
                replace$default = StringsKt.removeSuffix(replace$default, "VEVO");
            }
            names.add(replace$default);
        }
        String artistNames = StringsKt.removeSuffix(track.getArtistNames(), " - Topic");
        // The track's joined artist-name string is cleaned the same way and added after the
        // individual names.
        List allNames = CollectionsKt.plus((java.util.Collection) names, StringsKt.endsWith(artistNames, "VEVO", false) && artistNames.length() > 4 ? StringsKt.removeSuffix(artistNames, "VEVO") : artistNames);
        Set<String> trackArtists = tokenize(allNames, TitleParser.parse(track.title, "").artists);
        // Returns true only when both token sets are non-empty and share at least one token.
        return !importArtists.isEmpty() && !trackArtists.isEmpty() && !CollectionsKt.intersect(importArtists, trackArtists).isEmpty();
    }

    public static boolean sameAlbum(ImportItem importItem, Track track) {
        String album = importItem.album;
        String parse = album != null ? TitleParser.parse(album, "").slowMatch.key : null;
        // Both albums must be present and give equal, non-empty TitleParser keys; a missing album
        // or an empty key on either side means false.
        if (!(parse == null || parse.length() == 0)) {
            AlbumRef album2 = track.album;
            String str = album2 != null ? album2.name : null;
            if (str != null) {
                String parse2 = TitleParser.parse(str, "").slowMatch.key;
                String str2 = parse2.length() == 0 ? null : parse2;
                if (str2 != null) {
                    return parse.equals(str2);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static boolean sameTitle(String str, String str2) {
        String normalized = TrackInfoParser.normalizeArtist(VIDEO_SUFFIX_PATTERN.replace(str, ""));
        String normalized2 = TrackInfoParser.normalizeArtist(VIDEO_SUFFIX_PATTERN.replace(str2, ""));
        // With video tags removed and normalized, both titles must reduce to the same non-empty
        // string; e.g. "Song [HD]" and "Song (Official Audio)" both reduce to the normalized form
        // of "Song".
        return (normalized.length() > 0) && normalized.equals(normalized2);
    }

    public static boolean isSameTrack(ImportItem importItem, Track track) {
        List list = importItem.artists;
        ParseResult parseResult = TitleParser.parse(importItem.title, vn0.L0(list, ", ", null, null, null, 62));
        ParseResult parseResult2 = TitleParser.parse(track.title, track.getArtistNames());
        ParsedTitle parsed = parseResult.slowMatch;
        ParsedTitle parsed2 = parseResult2.slowMatch;
        String title = parsed.key;
        Set<VersionTag> artists = parsed.tags;
        // The titles must give equal, non-empty keys, and g13.A must hold for the two tag sets;
        // when the import has tags, their tagged keys must also be equal.
        if (title.length() == 0 || !title.equals(parsed2.key) || !g13.A(artists, parsed2.tags)) {
            return false;
        }
        if (!artists.isEmpty() && !parsed.taggedKeys.equals(parsed2.taggedKeys)) {
            return false;
        }
        Explicitness unknown = Explicitness.UNKNOWN;
        Explicitness type = parseResult.explicitness;
        // A missing explicitness is treated as UNKNOWN.
        Explicitness importType = type == null ? unknown : type;
        Explicitness type2 = parseResult2.explicitness;
        Explicitness trackType = type2 == null ? unknown : type2;
        // Only known, differing groups count as a mismatch.
        Explicitness importGroup = importType.canonical();
        // If canonical() is null on either side the check passes; otherwise both groups must be
        // the same constant.
        if (importGroup != null) {
            Explicitness trackGroup = trackType.canonical();
            if (trackGroup != null) {
                return importGroup == trackGroup;
            }
        }
        return true;
    }

    /**
     * Joins both lists with vn0.V0, drops entries for which qm6.Z0 holds, splits each remaining
     * name with ArtistTokenizer.split and returns the distinct tokens; empty input gives an empty
     * set.
     */
    public static Set<String> tokenize(List<String> list, List<String> list2) {
        ArrayList combined = vn0.V0(list, list2);
        ArrayList arrayList = new ArrayList<>();
        int size = combined.size();
        int i = 0;
        while (i < size) {
            Object next = combined.get(i);
            i++;
            if (!qm6.Z0((String) next)) {
                arrayList.add(next);
            }
        }
        ArrayList allPossibleNames = new ArrayList<>();
        for (Object fullArtistName : arrayList) {
            CollectionsKt.addAll(allPossibleNames, (Iterable) ArtistTokenizer.split((String) fullArtistName));
        }
        return CollectionsKt.toSet(allPossibleNames);
    }
}
