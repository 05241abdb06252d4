/*
 * Turns JSON objects from a track listing into ImportItem results, one object per invoke call, and
 * fills a shared title holder and description holder along the way. Kind 0 reads objects keyed by
 * an id prefix: a playlist header sets the title and stores its trackCount, and each new
 * track-lockup id becomes an item. Any other kind reads objects keyed by a uri: a playlist or
 * album uri sets title and description, and each new track uri becomes an item. The holders, the
 * seen-id set and the result list are shared across calls, so one instance accumulates over every
 * object it is given.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class TrackListParser implements UnaryFunction {
    @Override
    public final Object invoke(Object parts) {
        int distinct = kind;
        // Stays null unless the object carries an explicit flag whose content reads as a boolean.
        Boolean explicit = null;
        // Empty fallback list. In kind 0 it stands in for a missing subtitleLinks array; in the
        // other kind it stays the artist list when no subtitle yields names.
        List list = java.util.Collections.emptyList();
        UnitValue unit = UnitValue.instance;
        ArrayList results = this.results;
        HashSet seenIds = this.seenIds;
        Holder descriptionHolder = this.descriptionHolder;
        Holder titleHolder = this.titleHolder;
        switch(distinct) {
            case 0 -> {
                JsonObject object = (JsonObject) parts;
                String string = SpotifyLinks.getStringField(object, "id");

                if (string != null) {
                    // A header sets the title only while titleHolder is still null; once the title
                    // is filled, later headers fall through and match nothing.
                    if (StringCheckKt.startsWith(string, "playlist-detail-header", false) && titleHolder.value == null) {
                        titleHolder.value = TextUtils2.truncate(300, SpotifyLinks.getStringField(object, "title"));
                        Object countValue = object.get("trackCount");
                        JsonPrimitive countPrimitive;
                        if ((countValue instanceof JsonPrimitive)) {
                            countPrimitive = (JsonPrimitive) countValue;
                        } else {
                            countPrimitive = null;
                        }

                        // In this kind the description holder receives the trackCount as an
                        // Integer, or null when the field is absent, not a primitive, or not an
                        // int.
                        descriptionHolder.value = countPrimitive != null ? JsonElementKt.getIntOrNull(countPrimitive) : null;
                    } else if (StringCheckKt.startsWith(string, "track-lockup", false) && seenIds.add(string)) {
                        String title = TextUtils2.truncate(300, SpotifyLinks.getStringField(object, "title"));

                        if (title != null) {
                            Object subtitleValue = object.get("subtitleLinks");
                            JsonArray subtitleLinks;
                            if ((subtitleValue instanceof JsonArray)) {
                                subtitleLinks = (JsonArray) subtitleValue;
                            } else {
                                subtitleLinks = null;
                            }
                            // A missing or non-array subtitleLinks is read as having no links.
                            List links = subtitleLinks != null ? subtitleLinks : list;

                            ArrayList artistNames = new ArrayList<>();
                            List artists = artistNames;
                            // Each link that is an object with a title gives one artist name
                            // truncated to 300; any other entry is skipped.
                            for (JsonElement link : (List<JsonElement>) links) {
                                JsonObject linkObject;
                                if ((link instanceof JsonObject)) {
                                    linkObject = (JsonObject) link;
                                } else {
                                    linkObject = null;
                                }
                                String artistName = null;
                                if (linkObject != null) {
                                    String value = SpotifyLinks.getStringField(linkObject, "title");
                                    if (value != null) {
                                        artistName = TextUtils2.truncate(300, value);
                                    }
                                }
                                if (artistName != null) {
                                    artistNames.add(artistName);
                                }
                            }

                            // Falls back to the artistName field only when no link produced a
                            // name.
                            if (artistNames.isEmpty()) {
                                artists = TrackInfoParser.toArtistList(SpotifyLinks.getStringField(object, "artistName"));
                            }

                            Object tertiaryValue = object.get("tertiaryLinks");
                            JsonArray tertiaryLinks;
                            if ((tertiaryValue instanceof JsonArray)) {
                                tertiaryLinks = (JsonArray) tertiaryValue;
                            } else {
                                tertiaryLinks = null;
                            }
                            String album = null;
                            if (tertiaryLinks != null) {
                                // Only the first tertiary link is read as the album, and only if
                                // it is an object with a title.
                                JsonElement firstLink = (JsonElement) ListUtils.firstOrNull(tertiaryLinks);

                                if (firstLink != null) {
                                    JsonObject firstObject;
                                    if ((firstLink instanceof JsonObject)) {
                                        firstObject = (JsonObject) firstLink;
                                    } else {
                                        firstObject = null;
                                    }
                                    if (firstObject != null) {
                                        String albumTitle = SpotifyLinks.getStringField(firstObject, "title");
                                        if (albumTitle != null) {
                                            // Suffixes are stripped in this order, so "X - EP -
                                            // Single" becomes "X - EP" and then "X", while "X -
                                            // Single - EP" only loses " - EP" and stays "X -
                                            // Single".
                                            album = StringsKt.removeSuffix(albumTitle, " - Single");
                                            album = StringsKt.removeSuffix(album, " - EP");
                                            album = TextUtils2.truncate(300, album);
                                        }
                                    }
                                }
                            }

                            Object durationValue = object.get("duration");
                            JsonPrimitive durationPrimitive;
                            if ((durationValue instanceof JsonPrimitive)) {
                                durationPrimitive = (JsonPrimitive) durationValue;
                            } else {
                                durationPrimitive = null;
                            }
                            Long duration = null;
                            if (durationPrimitive != null) {
                                try {
                                    // A non-numeric duration throws NumberFormatException and is
                                    // dropped.
                                    duration = JsonElementKt.getLong(durationPrimitive);
                                } catch (NumberFormatException ignored) {
                                    duration = null;
                                }
                                // Zero and negative durations are dropped too, so "0" and "-5"
                                // both give null.
                                if (duration != null && duration.longValue() <= 0L) {
                                    duration = null;
                                }
                            }

                            Object explicitValue = object.get("showExplicitBadge");
                            JsonPrimitive explicitPrimitive;
                            if ((explicitValue instanceof JsonPrimitive)) {
                                explicitPrimitive = (JsonPrimitive) explicitValue;
                            } else {
                                explicitPrimitive = null;
                            }
                            if (explicitPrimitive != null) {
                                // Stays null when the badge content is not a boolean.
                                explicit = JsonElementKt.getBooleanOrNull(explicitPrimitive);
                            }

                            // The lockup id string is passed along with the parsed title, artists,
                            // album, duration and explicit flag.
                            results.add(new ImportItem(title, artists, album, duration, explicit, null, null, null, string, false, 1760));
                        }
                    }
                }

                return unit;
            }
            default -> {
                JsonObject object = (JsonObject) parts;

                // This kind keys objects by uri instead of id; an object without a uri adds
                // nothing.
                String string = SpotifyLinks.getStringField(object, "uri");
                if (string != null) {
                    String name = SpotifyLinks.getStringField(object, "title");

                    // title is preferred and name is the fallback; an object with neither is
                    // skipped before any uri check.
                    if (name == null) {
                        name = SpotifyLinks.getStringField(object, "name");

                        if (name == null) {
                            return unit;
                        }
                    }

                    // Playlist and album uris go to the else branch to fill title and description,
                    // track uris build items, and any other uri is ignored.
                    if (!StringCheckKt.startsWith(string, "spotify:playlist:", false) && !StringCheckKt.startsWith(string, "spotify:album:", false)) {
                        if (StringCheckKt.startsWith(string, "spotify:track:", false)) {
                            String title = SpotifyLinks.cleanTitle(name);

                            // Unlike kind 0, the uri is marked seen only once the cleaned title is
                            // non-null, so a later object with the same uri and a usable title can
                            // still be taken.
                            if (title != null && seenIds.add(string)) {
                                String subtitle = SpotifyLinks.getStringField(object, "subtitle");

                                if (subtitle != null) {
                                    // A blank subtitle counts as missing and leaves the empty
                                    // artist list in place.
                                    if (StringOpsKt.isBlank(subtitle)) {
                                        subtitle = null;
                                    }

                                    if (subtitle != null) {
                                        // Artists are split on a comma followed by
                                        // SpotifyLinks.nonBreakingSpace; a subtitle without that
                                        // pair is taken as a single artist.
                                        String separator = "," + SpotifyLinks.nonBreakingSpace;
                                        Iterable pieces;

                                        if (subtitle.contains(separator)) {
                                            pieces = StringSearch.split(subtitle, new String[]{separator}, 6);
                                        } else {
                                            pieces = CollectionUtils.listOf(subtitle);
                                        }

                                        ArrayList artistNames = new ArrayList<>();
                                        list = artistNames;

                                        // Pieces that cleanTitle turns into null are left out of
                                        // the artist list.
                                        for (String piece : (Iterable<String>) pieces) {
                                            String artistName = SpotifyLinks.cleanTitle(piece);
                                            if (artistName != null) {
                                                artistNames.add(artistName);
                                            }
                                        }
                                    }
                                }

                                Object durationValue = object.get("duration");
                                JsonPrimitive durationPrimitive;
                                if ((durationValue instanceof JsonPrimitive)) {
                                    durationPrimitive = (JsonPrimitive) durationValue;
                                } else {
                                    durationPrimitive = null;
                                }
                                Long duration = null;
                                if (durationPrimitive != null) {
                                    try {
                                        duration = JsonElementKt.getLong(durationPrimitive);
                                    } catch (NumberFormatException ignored) {
                                        duration = null;
                                    }
                                    if (duration != null && duration.longValue() <= 0L) {
                                        duration = null;
                                    }
                                }
                                Object isExplicitObj = object.get("isExplicit");
                                JsonPrimitive explicitPrimitive;
                                if ((isExplicitObj instanceof JsonPrimitive)) {
                                    explicitPrimitive = (JsonPrimitive) isExplicitObj;
                                } else {
                                    explicitPrimitive = null;
                                }
                                if (explicitPrimitive != null) {
                                    explicit = JsonElementKt.getBooleanOrNull(explicitPrimitive);
                                }

                                // Track items from this kind carry no album.
                                results.add(new ImportItem(title, list, null, duration, explicit, null, null, null, string, false, 1764));
                            }
                        }
                    } else if (titleHolder.value == null) {
                        // Only a playlist or album object seen while the title is still null fills
                        // both holders, and its description is cleaned the same way as the title.
                        titleHolder.value = SpotifyLinks.cleanTitle(name);
                        descriptionHolder.value = SpotifyLinks.cleanTitle(SpotifyLinks.getStringField(object, "description"));
                    }
                }

                return unit;
            }
        }
    }

    /**
     * k chooses the branch invoke takes: 0 for id-keyed objects, any other value for uri-keyed
     * ones.
     */
    public TrackListParser(Holder titleHolder, Holder descriptionHolder, HashSet seenIds, ArrayList results, byte k) {
        this.kind = k;
        this.titleHolder = titleHolder;
        this.descriptionHolder = descriptionHolder;
        this.seenIds = seenIds;
        this.results = results;
    }

    public final byte kind;
    public final Holder titleHolder;
    public final Holder descriptionHolder;
    public final HashSet seenIds;
    public final ArrayList results;
}
