/*
 * Converts raw music catalog data (tracks, collections, shelves, home pages and API results) into
 * app models, encoding ids through KeyCodec with the "ytm" prefix. buildThumbnails turns raw
 * thumbnail lists into artwork sets. For i.ytimg.com URLs it adds three fixed-size variants. For
 * googleusercontent.com and ggpht.com hosts it adds a resized variant for each target width. Any
 * other host is kept as given. Paging tokens are written with a "b:" or "q:" prefix and read back
 * by parseTokenKey. The collection mappers map every track through mapTrack and fill its missing
 * fields from the collection.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import kotlin.jvm.functions.Function1;

public abstract class ThumbnailMapper {

    /**
     * Group 1 captures "vi" or "vi_webp". Group 2 captures an id of at least six letters, digits,
     * underscores or dashes, ending at the next slash.
     */
    public static final LogTag thumbnailUrlPattern = new LogTag("i\\.ytimg\\.com/(vi(?:_webp)?)/([A-Za-z0-9_-]{6,})/");

    /**
     * Target widths for resizable image hosts; each width yields at most one generated image.
     */
    public static final List thumbnailWidths = CollectionUtils.toList(new Integer[]{226, 544, 1080, 1440});

    public static final String toYtmKey(String str) {
        // A null id fails here with NullPointerException, so every mapper that passes a required
        // id rejects null.
        str.getClass();
        return KeyCodec.encode("ytm", str);
    }

    public static final AlbumData mapCollection(LoadParams pn, String str) {
        List list = pn.thumbnails;
        String ytmKey = toYtmKey(str);
        String str2 = pn.title;
        Iterable iterable = pn.artists;
        // The artist list is mapped once for the collection header; the tracks below map their own
        // copies when needed.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapArtist((ArtistRef) it.next()));
        }
        SongCollection songCollection = new SongCollection(ytmKey, str2, arrayList, pn.year, buildThumbnails(list), null, false, pn.subtitle);
        Iterable<CacheKey2> iterable2 = pn.items;
        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable2, 10));
        for (CacheKey2 dg : iterable2) {
            Track mapTrack = mapTrack(dg);
            ArtworkSource artworkSource = mapTrack.artwork;
            // A track with no artwork of its own falls back to the collection's thumbnails.
            if (artworkSource.items.isEmpty()) {
                artworkSource = buildThumbnails(list);
            }
            AlbumRef album = mapTrack.album;
            if (album == null) {
                // A track without an album points to the collection itself: its title and its
                // encoded key.
                album = new AlbumRef(str2, toYtmKey(str));
            }
            List list2 = mapTrack.artists;
            if (list2.isEmpty()) {
                // Collection artists are mapped again for each track, so no two tracks share one
                // list instance.
                ArrayList arrayList3 = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(mapArtist((ArtistRef) it2.next()));
                }
                list2 = arrayList3;
            }
            PlayContext playContext = mapTrack.context;
            if (playContext == null) {
                String str3 = pn.contextKey;
                // A track with no context gets one built from the collection's contextKey, but
                // only when that key is not null.
                playContext = str3 != null ? new PlayContext(str3, null, null) : null;
            }
            // Only the artists, album, artwork and context arguments are filled; every other
            // argument is null or false, as passed.
            arrayList2.add(Track.copy(mapTrack, null, list2, album, null, artworkSource, null, false, null, null, playContext, 12243));
        }
        String str4 = pn.continuation;
        String str5 = pn.sourceUrl;
        PageToken token = pn.token;
        // The token is encoded only when present; otherwise the album gets a null token.
        return new AlbumData(songCollection, arrayList2, str4, str5, token != null ? encodeToken(token) : null);
    }

    public static final Artist mapArtist(ArtistRef artistRef) {
        artistRef.getClass();
        String id = artistRef.id;
        String str = artistRef.name;
        // The id is passed through as is, while the second argument is the encoded name, or null
        // when the name is null.
        return new Artist(id, str != null ? toYtmKey(str) : null);
    }

    public static final ArtworkSource buildThumbnails(List list) {
        list.getClass();
        // An empty list gives the shared ArtworkSource.EMPTY instead of building a new source.
        if (list.isEmpty()) {
            ArtworkSource.Companion.getClass();
            return ArtworkSource.EMPTY;
        }
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            RawThumbnail ux = (RawThumbnail) it.next();
            arrayList.add(new ArtworkImage(ux.url, ux.width, ux.height));
        }
        RawThumbnail rawThumbnail = (RawThumbnail) ListUtils.lastOf(list);
        String str = rawThumbnail.url;
        String afterScheme = StringOpsKt.substringAfter(str, "://", str);
        String lowerCase = StringOpsKt.substringBefore('/', afterScheme, afterScheme).toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        Matcher xw = LogTag.match(thumbnailUrlPattern, rawThumbnail.url);
        // No match with the i.ytimg.com pattern sends the list to the resizable-host branch or
        // returns it unchanged; a match goes to the fixed-variant branch further down.
        if (xw == null) {
            // Hosts other than the Google image CDNs are kept as given
            if (!StringCheckKt.endsWith(lowerCase, "googleusercontent.com", false) && !StringCheckKt.endsWith(lowerCase, "ggpht.com", false)) {
                return new ArtworkSource(arrayList);
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object width : thumbnailWidths) {
                int intValue = ((Number) width).intValue();
                LogTag sizePattern = Sentinels.KEY_EMPTY;
                // For each target width, the first thumbnail at least that wide is picked. If none
                // is, the first thumbnail is used.
                Iterator it2 = list.iterator();
                RawThumbnail rawThumbnail2 = null;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((RawThumbnail) next).width >= intValue) {
                        rawThumbnail2 = (RawThumbnail) next;
                        break;
                    }
                }
                RawThumbnail ux2 = rawThumbnail2;
                if (ux2 == null) {
                    ux2 = (RawThumbnail) ListUtils.firstOrNull(list);
                }
                RawThumbnail ux3 = ux2;
                String str2 = null;
                if (ux3 != null) {
                    int i2 = ux3.width;
                    str2 = ux3.url;
                    // A URL is rewritten only when the picked thumbnail is narrower than the
                    // target and its own host ends with one of the two resizable domains.
                    if (i2 < intValue) {
                        String afterScheme2 = StringOpsKt.substringAfter(str2, "://", str2);
                        String substringBefore = StringOpsKt.substringBefore('/', afterScheme2, afterScheme2);
                        if (StringCheckKt.endsWith(substringBefore, "googleusercontent.com", false) || StringCheckKt.endsWith(substringBefore, "ggpht.com", false)) {
                            // The KEY_EMPTY pattern is tried first and VALUE_EMPTY second, and the
                            // matched range is replaced. For example, target 544 with a 120x90
                            // pick gives height 90*544/120 = 408 and the suffix "=w544-h408"; the
                            // second pattern gives "=s544".
                            Matcher xw2 = LogTag.match(Sentinels.KEY_EMPTY, str2);
                            if (xw2 != null) {
                                int height;
                                int scaledHeight;
                                // When the width or height is not positive, the scaled height
                                // falls back to the target width.
                                if (i2 > 0 && (height = ux3.height) > 0) {
                                    scaledHeight = height * intValue / i2;
                                } else {
                                    scaledHeight = intValue;
                                }
                                String sizeSuffix = "=w" + intValue + "-h" + scaledHeight;
                                str2 = StringOpsKt.replaceRange(str2, xw2.start(), xw2.end(), sizeSuffix).toString();
                            } else {
                                Matcher xw3 = LogTag.match(Sentinels.VALUE_EMPTY, str2);
                                if (xw3 != null) {
                                    String sizeSuffix = "=s" + intValue;
                                    str2 = StringOpsKt.replaceRange(str2, xw3.start(), xw3.end(), sizeSuffix).toString();
                                }
                            }
                        }
                    }
                }
                ArtworkImage track2 = null;
                if (str2 != null) {
                    // The generated image's height is scaled from the last thumbnail, not from the
                    // picked one. For example, a last thumbnail of 400x300 and target 1080 give
                    // 300*1080/400 = 810; a non-positive size gives 1080.
                    int i3 = rawThumbnail.width;
                    int i4 = rawThumbnail.height;
                    if (i3 <= 0 || i4 <= 0) {
                        i4 = intValue;
                    } else {
                        i4 = (i4 * intValue) / i3;
                    }
                    track2 = new ArtworkImage(str2, intValue, i4);
                }
                if (track2 != null) {
                    arrayList2.add(track2);
                }
            }
            // Original images come before generated ones. Keeping the first image seen for each
            // width means an original beats a generated image of the same width, and the result is
            // then sorted.
            List arrayList3 = ListUtils.plus(arrayList, arrayList2);
            HashSet hashSet2 = new HashSet();
            ArrayList arrayList5 = new ArrayList();
            for (Object ux4 : arrayList3) {
                if (hashSet2.add(((ArtworkImage) ux4).width)) {
                    arrayList5.add(ux4);
                }
            }
            return new ArtworkSource(ListUtils.sortedWith(arrayList5, new MultiKeyComparator((byte) 23)));
        }
        String group2 = xw.group(1);
        String value2 = xw.group(2);
        // "vi_webp" URLs get the webp extension and "vi" URLs get jpg. The base URL is rebuilt
        // from the captured folder and id.
        String str3 = StringUtils.equalsNullSafe(group2, "vi_webp") ? "webp" : "jpg";
        String concat2 = MessageFormat2.concat("https://i.ytimg.com/", group2, "/", value2);
        // Three fixed variants: sddefault at 640x480, hq720 at 1279x720 and maxresdefault at
        // 1280x720.
        List list4 = CollectionUtils.toList(new ArtworkImage[]{
                new ArtworkImage(MessageFormat2.join(concat2, "/sddefault.", str3), 640, 480),
                new ArtworkImage(MessageFormat2.join(concat2, "/hq720.", str3), 1279, 720),
                new ArtworkImage(MessageFormat2.join(concat2, "/maxresdefault.", str3), 1280, 720)
        });
        List arrayList6 = ListUtils.plus(arrayList, list4);
        HashSet hashSet3 = new HashSet();
        ArrayList arrayList7 = new ArrayList();
        for (Object ux5 : arrayList6) {
            // Duplicates here are found by URL, so an original whose URL matches a generated one
            // is kept instead.
            if (hashSet3.add(((ArtworkImage) ux5).url)) {
                arrayList7.add(ux5);
            }
        }
        List sortedWith = ListUtils.sortedWith(arrayList7, new MultiKeyComparator((byte) 22));
        return new ArtworkSource(sortedWith);
    }

    public static final PageToken parseTokenKey(String str) {
        str.getClass();
        // The first two characters are always dropped, and the browse flag is set only for a "b:"
        // prefix. So "b:xyz" gives ("xyz", true) and "q:xyz" gives ("xyz", false); a string
        // shorter than two characters throws StringIndexOutOfBoundsException.
        return new PageToken(str.substring(2), StringCheckKt.startsWith(str, "b:", false));
    }

    public static final Destination2 toYtmRef(Destination destination) {
        destination.getClass();
        // Keeps the browseId and apiVersion and tags the reference with "ytm".
        return new Destination2("ytm", destination.browseId, destination.apiVersion);
    }

    public static final TitledItem mapItem(ItemRef itemRef) {
        itemRef.getClass();
        // Dispatches on the runtime type. Tracks and channels use their own mappers, and the other
        // kinds encode their id with toYtmKey and build artwork from their thumbnails.
        if (itemRef instanceof CacheKey2) {
            return mapTrack((CacheKey2) itemRef);
        }
        if (itemRef instanceof CollectionRef) {
            CollectionRef w = (CollectionRef) itemRef;
            String ytmKey = toYtmKey(w.id);
            String str = w.title;
            Iterable iterable = w.artists;
            ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(mapArtist((ArtistRef) it.next()));
            }
            return new SongCollection(ytmKey, str, arrayList, w.year, buildThumbnails(w.thumbnails), w.description, w.explicit, w.subtitle);
        } else if (itemRef instanceof MediaRefSource) {
            MediaRefSource ko1 = (MediaRefSource) itemRef;
            return new MediaId(toYtmKey(ko1.key), ko1.title, buildThumbnails(ko1.thumbnails), ko1.subtitle);
        } else if (itemRef instanceof ResourceSource) {
            ResourceSource a2 = (ResourceSource) itemRef;
            return new ResourceRef(toYtmKey(a2.id), a2.title, a2.author, a2.count, buildThumbnails(a2.thumbnails), a2.subtitle);
        } else if (itemRef instanceof ExternalSource) {
            ExternalSource w2 = (ExternalSource) itemRef;
            return new ExternalRef(toYtmKey(w2.id), w2.title, w2.subtitle, buildThumbnails(w2.thumbnails), w2.description);
        } else if (itemRef instanceof ChannelRef) {
            return mapChannel((ChannelRef) itemRef);
        } else {
            // An unmatched type goes to Assertions.fail, and null is returned if that call comes
            // back.
            Assertions.fail();
            return null;
        }
    }

    public static final Feed accept(HomePage sp) {
        // Each shelf is mapped with mapShelf and each chip becomes a FeedFilter that points to its
        // encoded destination.
        List list = sp.shelves;
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(mapShelf((Shelf) it.next()));
        }
        List list2 = sp.chips;
        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(list2, 10));
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            Chip bk = (Chip) it2.next();
            String title = bk.title;
            arrayList2.add(new FeedFilter(toYtmRef(bk.destination), title));
        }
        ArtworkSource buildThumbnails = buildThumbnails(sp.background);
        ContinuationToken d = sp.continuation;
        // The continuation is always wrapped as a browse token, so it is encoded with "b:", or is
        // null when absent.
        return new Feed(arrayList, null, arrayList2, buildThumbnails, d != null ? encodeToken(new PageToken(d.value, true)) : null, 2);
    }

    public static final Link mapChannel(ChannelRef ak) {
        ak.getClass();
        return new Link(ak.title, toYtmRef(ak.destination), ak.color, ak.icon);
    }

    public static final Marker4 mapResult(ApiResult mq, Function1 de) {
        mq.getClass();
        // A success value is passed through the given function. A failure kind is turned into an
        // outcome wrapped in ErrorResult, and any other result type goes to Assertions.fail.
        if (mq instanceof Success2) {
            return new Success(de.invoke(((Success2) mq).value));
        }
        if (mq instanceof Failure2) {
            ApiFailureKind a1 = ((Failure2) mq).kind;
            ImportStep outcome;
            if (a1.equals(NotFoundKind.INSTANCE)) {
                outcome = NotFoundOutcome.INSTANCE;
            } else if (a1.equals(UnavailableKind.INSTANCE)) {
                outcome = UnavailableOutcome.INSTANCE;
            } else if (a1 instanceof StatusCodeKind) {
                outcome = new NoResponseError(((StatusCodeKind) a1).code);
            } else if (a1 instanceof TimeoutKind) {
                outcome = new TransientError(((TimeoutKind) a1).timeoutMs);
            } else if (a1.equals(AuthKind.INSTANCE)) {
                outcome = AuthRequiredError.INSTANCE;
            } else if (a1.equals(SignInExpiredKind.INSTANCE)) {
                outcome = SignInExpiredError.INSTANCE;
            } else if (a1 instanceof PageNotFound) {
                outcome = new NotFoundError("page");
            } else {
                Assertions.fail();
                return null;
            }
            return new ErrorResult(outcome);
        }
        Assertions.fail();
        return null;
    }

    public static final PlaylistData mapSongCollection(LoadParams pn, String str) {
        String ytmKey = toYtmKey(str);
        String str2 = pn.title;
        // The playlist's author is the id of its first artist, or null when there are no artists.
        ArtistRef artistRef = (ArtistRef) ListUtils.firstOrNullAny(pn.artists);
        String str3 = null;
        String str4 = artistRef != null ? artistRef.id : null;
        ResourceRef b = new ResourceRef(ytmKey, str2, str4, pn.number, buildThumbnails(pn.thumbnails), pn.subtitle);
        Iterable<CacheKey2> iterable = pn.items;
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        for (CacheKey2 dg : iterable) {
            Track mapTrack = mapTrack(dg);
            PlayContext m = mapTrack.context;
            String str5;
            // A missing context key falls back to the raw, unencoded collection key str. A missing
            // playlistItemId falls back to the raw item's. For example, a track with no context
            // gets PlayContext(str, null, dg.playlistItemId).
            if (m == null || (str5 = m.key) == null) {
                str5 = str;
            }
            String str6 = m != null ? m.params : null;
            String str7;
            if (m == null || (str7 = m.playlistItemId) == null) {
                str7 = dg.playlistItemId;
            }
            // Only the context argument is set, so all other track fields stay as mapTrack
            // produced them.
            arrayList.add(Track.copy(mapTrack, null, null, null, null, null, null, false, null, null, new PlayContext(str5, str6, str7), 12287));
        }
        String str8 = pn.continuation;
        String str9 = pn.sourceUrl;
        PageToken g = pn.token;
        if (g != null) {
            str3 = encodeToken(g);
        }
        return new PlaylistData(b, arrayList, str8, str9, str3);
    }

    public static final MediaItem mapShelf(Shelf l) {
        l.getClass();
        String str = l.title;
        ArrayList arrayList = l.items;
        // Every shelf item goes through mapItem, so an item type it does not handle fails the
        // whole shelf.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(mapItem((ItemRef) it.next()));
        }
        String str2 = l.strapline;
        ShelfStyle shelfStyle;
        // Ordinals 0 to 3 map to CAROUSEL, ROWS, LIST and GRID, which depends on the declaration
        // order of the raw style enum; any other ordinal fails.
        int ordinal = l.style.ordinal();
        if (ordinal == 0) {
            shelfStyle = ShelfStyle.CAROUSEL;
        } else if (ordinal == 1) {
            shelfStyle = ShelfStyle.ROWS;
        } else if (ordinal == 2) {
            shelfStyle = ShelfStyle.LIST;
        } else if (ordinal != 3) {
            Assertions.fail();
            return null;
        } else {
            shelfStyle = ShelfStyle.GRID;
        }
        Destination f = l.more;
        return new MediaItem(str, arrayList2, str2, shelfStyle, l.wide, f != null ? toYtmRef(f) : null);
    }

    /** encodeToken for any page's token (EntityMapper's sections): "b:" for a browse continuation, "q:" for others. */
    public static final String encodeToken(TextRaw token) {
        // Uses the same prefix scheme as the PageToken overload, taking the flag and value through
        // TextRaw's accessors.
        return (token.browse() ? "b:" : "q:").concat(token.tokenValue());
    }

    /** The names EntityMapper maps a raw item, channel, destination and home page by. */
    public static final TitledItem mapItem(ItemRaw item) {
        return mapItem((ItemRef) item);
    }

    public static final Link mapChannel(ChannelRaw channel) {
        return mapChannel((ChannelRef) channel);
    }

    public static final Destination2 mapDestination(DestinationRaw destination) {
        return toYtmRef((Destination) destination);
    }

    public static final Feed mapPage(HomePage page) {
        return accept(page);
    }

    public static final String encodeToken(PageToken qy) {
        qy.getClass();
        String sb = qy.value;
        // For example, PageToken("abc", false) becomes "q:abc" and PageToken("abc", true) becomes
        // "b:abc".
        return qy.browse ? "b:".concat(sb) : "q:".concat(sb);
    }

    public static final Track mapTrack(CacheKey2 dg) {
        dg.getClass();
        String str = dg.playlistItemId;
        String str2 = dg.contextParams;
        String ytmKey = toYtmKey(dg.key);
        String str3 = dg.title;
        Iterable iterable = dg.artists;
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapArtist((ArtistRef) it.next()));
        }
        ArtistRef artistRef = dg.album;
        AlbumRef album2 = null;
        // The raw album is read from an ArtistRef: its id is kept and its name is encoded, or null
        // when the name is null.
        if (artistRef != null) {
            String str4 = artistRef.id;
            String str5 = artistRef.name;
            album2 = new AlbumRef(str4, str5 != null ? toYtmKey(str5) : null);
        }
        Long l = dg.duration;
        ArtworkSource buildThumbnails = buildThumbnails(dg.thumbnails);
        // Ordinals 0 to 3 map to SONG, MUSIC_VIDEO, VIDEO and EPISODE; any other ordinal fails.
        int ordinal = dg.kind.ordinal();
        MediaKind kind;
        if (ordinal == 0) {
            kind = MediaKind.SONG;
        } else if (ordinal == 1) {
            kind = MediaKind.MUSIC_VIDEO;
        } else if (ordinal == 2) {
            kind = MediaKind.VIDEO;
        } else if (ordinal != 3) {
            Assertions.fail();
            return null;
        } else {
            kind = MediaKind.EPISODE;
        }
        boolean z = dg.explicit;
        Integer o = dg.position;
        Integer p = dg.total;
        String str6 = dg.caption;
        boolean z2 = dg.available;
        String str7 = dg.contextKey;
        // A context is created only when at least one of contextKey, contextParams or
        // playlistItemId is not null, and it holds them in that order.
        PlayContext playContext = (str7 == null && str2 == null && str == null) ? null : new PlayContext(str7, str2, str);
        return new Track(ytmKey, str3, arrayList, album2, l, buildThumbnails, kind, z, o, p, str6, z2, playContext, dg.category);
    }
}
