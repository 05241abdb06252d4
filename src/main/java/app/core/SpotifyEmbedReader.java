package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Reads the JSON objects of a Spotify embed page, called once per object (SpotifyLinks.walkJson):
 * the first playlist or album object gives the title and description, and each track object,
 * identified by its Spotify "uri", becomes an ImportItem (once per uri). The holders, seenIds and
 * results are shared across calls and fill up as objects are visited.
 */
public final class SpotifyEmbedReader implements Function1<JsonElement, Unit> {
    public final Holder titleHolder;
    public final Holder descriptionHolder;
    public final HashSet seenIds;
    public final ArrayList results;

    public SpotifyEmbedReader(Holder titleHolder, Holder descriptionHolder, HashSet seenIds, ArrayList results) {
        this.titleHolder = titleHolder;
        this.descriptionHolder = descriptionHolder;
        this.seenIds = seenIds;
        this.results = results;
    }

    @Override
    public Unit invoke(JsonElement element) {
        JsonObject object = (JsonObject) element;
        // Objects without a uri are ignored. The name comes from "title", falls back to "name",
        // and the object is skipped when both are absent.
        String uri = SpotifyLinks.getStringField(object, "uri");
        if (uri == null) {
            return Unit.INSTANCE;
        }
        String name = SpotifyLinks.getStringField(object, "title");
        if (name == null) {
            name = SpotifyLinks.getStringField(object, "name");
            if (name == null) {
                return Unit.INSTANCE;
            }
        }
        // Playlist and album URIs fill the header holders, track URIs become items, and any other
        // URI is ignored.
        if (StringsKt.startsWith(uri, "spotify:playlist:", false) || StringsKt.startsWith(uri, "spotify:album:", false)) {
            if (titleHolder.value == null) {
                titleHolder.value = SpotifyLinks.cleanTitle(name);
                descriptionHolder.value = SpotifyLinks.cleanTitle(SpotifyLinks.getStringField(object, "description"));
            }
            return Unit.INSTANCE;
        }
        if (!StringsKt.startsWith(uri, "spotify:track:", false)) {
            return Unit.INSTANCE;
        }
        String title = SpotifyLinks.cleanTitle(name);
        // A track whose title cleans to null never enters seenIds, so a later duplicate with a
        // usable title is still imported.
        if (title == null || !seenIds.add(uri)) {
            return Unit.INSTANCE;
        }
        List<String> artists = new ArrayList<>();
        String subtitle = SpotifyLinks.getStringField(object, "subtitle");
        if (subtitle != null && !StringsKt.isBlank(subtitle)) {
            // Artists are separated by a comma followed by SpotifyLinks.nonBreakingSpace; a
            // subtitle without that separator is taken as a single artist. Pieces that clean to
            // null are dropped.
            String separator = "," + SpotifyLinks.nonBreakingSpace;
            List<String> pieces = StringsKt.contains(subtitle, separator, false)
                    ? StringsKt.split(subtitle, new String[] {separator}, false, 0)
                    : CollectionUtils.listOfOne(subtitle);
            for (String piece : pieces) {
                String artistName = SpotifyLinks.cleanTitle(piece);
                if (artistName != null) {
                    artists.add(artistName);
                }
            }
        }
        Object durationValue = object.get("duration");
        Long duration = durationValue instanceof JsonPrimitive ? JsonElementKt.getLongOrNull((JsonPrimitive) durationValue) : null;
        if (duration != null && duration <= 0L) {
            duration = null;
        }
        Object explicitValue = object.get("isExplicit");
        Boolean explicit = explicitValue instanceof JsonPrimitive ? JsonElementKt.getBooleanOrNull((JsonPrimitive) explicitValue) : null;
        // This layout never provides an album.
        results.add(new ImportItem(title, artists, null, duration, explicit, null, null, null, uri, false, false));
        return Unit.INSTANCE;
    }
}
