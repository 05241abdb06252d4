/*
 * Parses a JSON payload into CanvasEntry records. parseSongs reads the "items" array of the root
 * object and keeps each element that yields a usable entry. It reads fields through readString,
 * which trims text values and maps missing or non-primitive values to an empty string. Any failure
 * during parsing gives an empty list rather than an exception.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class SongListParser {
    public static final String readString(JsonObject jsonObject, String str) {
        Object value = jsonObject.get(str);
        String result = null;
        // Only primitives count: a missing key, JSON null, an object or an array all give "". A
        // number or boolean gives its text, and "  Song " becomes "Song".
        JsonPrimitive jsonPrimitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (jsonPrimitive != null) {
            JsonFieldDescriptor jsonHelper = JsonUtil.descriptor;
            String content;
            if (jsonPrimitive instanceof JsonNull) {
                content = null;
            } else {
                content = jsonPrimitive.getContent();
            }
            if (content != null) {
                result = StringOpsKt.trim(content).toString();
            }
        }
        if (result == null) {
            return "";
        }
        return result;
    }

    public static List parseSongs(String str) {
        EmptyList emptyList = EmptyList.INSTANCE;
        Object fallback = emptyList;
        Object result;

        try {
            // A root that is not an object, or an items value that is not an array, gives nothing
            // to iterate and so an empty list.
            JsonElement jsonElement = CanvasCache.parserLazy.parseToJsonElement(str);
            JsonObject jsonObject = jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
            JsonElement items;
            Iterable iterable;
            if (jsonObject != null && (items = (JsonElement) jsonObject.get("items")) != null
                    && items instanceof JsonArray) {
                iterable = (JsonArray) items;
            } else {
                iterable = null;
            }
            Iterable iterable2 = iterable == null ? emptyList : iterable;
            ArrayList<CanvasEntry> collection = new ArrayList<>();
            result = collection;
            for (JsonElement element : (Iterable<JsonElement>) iterable2) {
                JsonObject jsonObject3 = element instanceof JsonObject ? (JsonObject) element : null;
                CanvasEntry entry = null;
                if (jsonObject3 != null) {
                    // Only entries with an https URL, a song title and an artist are kept
                    String url = readString(jsonObject3, "url");
                    if (!StringChecks.startsWith(url, "https://", false)) {
                        url = null;
                    }
                    if (url != null) {
                        String song = readString(jsonObject3, "song");
                        if (song.length() != 0) {
                            String artist = readString(jsonObject3, "artist");
                            if (artist.length() != 0) {
                                // album is read but not checked, so it may be an empty string.
                                entry = new CanvasEntry(song, artist, readString(jsonObject3, "album"), url);
                            }
                        }
                    }
                }
                if (entry != null) {
                    collection.add(entry);
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including malformed JSON, is recorded as a FailureResult. The return
            // then falls back to the empty list and discards the entries collected so far.
            result = new FailureResult(e);
        }

        return (List) (!(result instanceof FailureResult) ? result : fallback);
    }
}
