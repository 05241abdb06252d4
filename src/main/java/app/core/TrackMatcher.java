package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class TrackMatcher {
    public static final jl5 VIDEO_SUFFIX_PATTERN = new jl5("(?i)\\s*[\\[(](?:official\\s+)?(?:music\\s+video|lyric\\s+video|audio\\s+video|visualizer|audio|video|track|hd|hq|4k)\\b[^\\])]*[\\])]");

    public static Track pickBestMatch(ImportItem importItem, List<Track> candidates) {
        yn indexed = vn0.p1(candidates);
        ArrayList thisCollection = new ArrayList<>();
        Iterator it = indexed.iterator();
        while (true) {
            xo1 indexingIterator = (xo1) it;
            if (!indexingIterator.b.hasNext()) {
                break;
            }
            Object element = indexingIterator.next();
            Track track = (Track) ((dw2) element).b;
            String str = importItem.title;
            if (!track.available || qm6.Z0(str) || track.kind == MediaType2.EPISODE || !isSameTrack(importItem, track)) {
                continue;
            }
            Long valueOf = durationDiff(importItem, track);
            // Without artists only the title counts and the duration must be closer.
            if (importItem.artists.isEmpty()
                    ? !sameTitle(str, track.title) || valueOf != null && valueOf.longValue() > 4000L
                    : !sharesArtist(importItem, track) || valueOf != null && valueOf.longValue() > 12000L) {
                continue;
            }
            thisCollection.add(element);
        }
        MatchComparator byImport = new MatchComparator(importItem, (byte) 2);
        MatchComparator wrapped = new MatchComparator(byImport, (byte) 3);
        ThenMatchComparator then1 = new ThenMatchComparator(wrapped, importItem, (byte) 2);
        ThenMatchComparator then2 = new ThenMatchComparator(then1, importItem, (byte) 3);
        ThenMatchComparator then3 = new ThenMatchComparator(then2, importItem, (byte) 4);
        dw2 best = (dw2) vn0.G0(vn0.Z0(thisCollection, new MatchComparator(then3, (byte) 4)));
        if (best != null) {
            return (Track) best.b;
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
        Set<String> importArtists = tokenize(importItem.artists, TitleParser.parse(importItem.title, "").artists);
        Iterable trackArtistList = track.artists;
        ArrayList names = new ArrayList<>(wn0.u(trackArtistList, 10));
        for (Artist artist : (Iterable<Artist>) trackArtistList) {
            String replace$default = qm6.i1(artist.name, " - Topic");
            if (xm6.D0(replace$default, "VEVO", false) && replace$default.length() > 4) {
                replace$default = qm6.i1(replace$default, "VEVO");
            }
            names.add(replace$default);
        }
        String artistNames = qm6.i1(track.getArtistNames(), " - Topic");
        ArrayList allNames = vn0.U0(xm6.D0(artistNames, "VEVO", false) && artistNames.length() > 4 ? qm6.i1(artistNames, "VEVO") : artistNames, names);
        Set<String> trackArtists = tokenize(allNames, TitleParser.parse(track.title, "").artists);
        return !importArtists.isEmpty() && !trackArtists.isEmpty() && !vn0.I0(importArtists, trackArtists).isEmpty();
    }

    public static boolean sameAlbum(ImportItem importItem, Track track) {
        String album = importItem.album;
        String parse = album != null ? TitleParser.parse(album, "").slowMatch.title : null;
        if (!(parse == null || parse.length() == 0)) {
            Album album2 = track.album;
            String str = album2 != null ? album2.title : null;
            if (str != null) {
                String parse2 = TitleParser.parse(str, "").slowMatch.title;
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
        String normalized = TrackInfoParser.normalizeArtist(VIDEO_SUFFIX_PATTERN.f(str, ""));
        String normalized2 = TrackInfoParser.normalizeArtist(VIDEO_SUFFIX_PATTERN.f(str2, ""));
        return (normalized.length() > 0) && normalized.equals(normalized2);
    }

    public static boolean isSameTrack(ImportItem importItem, Track track) {
        List list = importItem.artists;
        ParseResult parseResult = TitleParser.parse(importItem.title, vn0.L0(list, ", ", null, null, null, 62));
        ParseResult parseResult2 = TitleParser.parse(track.title, track.getArtistNames());
        ParsedTitle parsed = parseResult.slowMatch;
        ParsedTitle parsed2 = parseResult2.slowMatch;
        String title = parsed.title;
        Set<String> artists = parsed.artists;
        if (title.length() == 0 || !title.equals(parsed2.title) || !g13.A(artists, parsed2.artists)) {
            return false;
        }
        if (!artists.isEmpty() && !parsed.artist.equals(parsed2.artist)) {
            return false;
        }
        VersionType unknown = VersionType.UNKNOWN;
        VersionType type = parseResult.type;
        VersionType importType = type == null ? unknown : type;
        VersionType type2 = parseResult2.type;
        VersionType trackType = type2 == null ? unknown : type2;
        // Only known, differing groups count as a mismatch.
        VersionType importGroup = importType.group();
        if (importGroup != null) {
            VersionType trackGroup = trackType.group();
            if (trackGroup != null) {
                return importGroup == trackGroup;
            }
        }
        return true;
    }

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
            bo0.q0(allPossibleNames, (Iterable) ArtistTokenizer.split((String) fullArtistName));
        }
        return vn0.n1(allPossibleNames);
    }
}
