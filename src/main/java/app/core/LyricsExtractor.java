/*
 * Pulls lyric text out of a JSON reply of unknown shape by recursion: strings come back trimmed,
 * or are unwrapped again when they hold JSON, arrays are joined line by line, and objects are
 * screened for error markers, then searched by a fixed key list, with a nested metadata object as
 * the last resort. Null means nothing usable was found.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class LyricsExtractor {
    public static final Json json = Json.Default;
    // Keys searched, in this order, for lyric text in a JSON object
    public static final List lyricKeys = CollectionUtils.listOf((Object[]) new String[]{"ttml", "ttmlContent", "lyrics", "lrc", "content", "text", "plainLyrics", "syncedLyrics", "line", "lines", "lyric", "data", "result", "response"});

    public static String extractLyrics(JsonElement jsonElement) {
        // JSON null gives null; non-string primitives such as numbers or booleans fall through to
        // the final null.
        if (LayoutHelper.equalsNullSafe(jsonElement, JsonNull.INSTANCE)) {
            return null;
        }
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            if (jsonPrimitive.isString()) {
                String obj = StringOpsKt.trim(jsonPrimitive.getContent()).toString();
                // The string may itself hold JSON; unwrap it when it parses to a non-primitive
                Object result;
                // A parse failure becomes a Failure marker, which the next step treats as no
                // parsed element.
                try {
                    result = json.parseToJsonElement(obj);
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                JsonElement jsonElement2 = (JsonElement) (result instanceof Failure ? null : result);
                // Plain text either fails to parse or parses to a primitive, so the trimmed text
                // is returned; text like {"lyrics":"la"} parses to an object and the recursion
                // returns la.
                return (jsonElement2 == null || (jsonElement2 instanceof JsonPrimitive)) ? obj : extractLyrics(jsonElement2);
            }
        } else if (jsonElement instanceof JsonArray) {
            ArrayList arrayList = new ArrayList();
            Iterator it = ((JsonArray) jsonElement).iterator();
            while (it.hasNext()) {
                String extractLyrics = extractLyrics((JsonElement) it.next());
                if (extractLyrics != null) {
                    arrayList.add(extractLyrics);
                }
            }
            // Pieces that yield null are dropped; a blank join, as from an empty array, returns
            // null.
            String joinToString$default = String.join("\n", arrayList);
            if (!StringOpsKt.isBlank(joinToString$default)) {
                return joinToString$default;
            }
        } else {
            if (!(jsonElement instanceof JsonObject)) {
                throw new NoWhenBranchMatchedException();
            }
            JsonObject jsonObject = (JsonObject) jsonElement;
            JsonElement jsonElement3 = (JsonElement) jsonObject.get("isError");
            // A JSON boolean true prints as the bare word true, while the string "true" prints
            // with quotes, so only the boolean rejects the object; the ok check works the same way
            // with false.
            if (LayoutHelper.equalsNullSafe(jsonElement3 != null ? jsonElement3.toString() : null, "true")) {
                return null;
            }
            JsonElement okElement = (JsonElement) jsonObject.get("ok");
            if (LayoutHelper.equalsNullSafe(okElement != null ? okElement.toString() : null, "false")) {
                return null;
            }
            JsonElement jsonElement4 = (JsonElement) jsonObject.get("error");
            // An error of false, an empty string or null is ignored; any other value, such as a
            // message or an object, rejects the object.
            if (jsonElement4 != null && !(jsonElement4 instanceof JsonNull) && !CollectionsKt.listOf((Object[]) new String[]{"false", "\"\"", "null"}).contains(jsonElement4.toString())) {
                return null;
            }
            // The sequence is lazy, so keys are tried in list order and mapping stops at the first
            // non-null result.
            Sequence sequence = SequencesKt.mapNotNull(CollectionsKt.asSequence(lyricKeys), new TaggedFunction3(jsonObject, (byte) 3));
            Iterator it2 = sequence.iterator();
            String str = (String) (!it2.hasNext() ? null : it2.next());
            if (str != null) {
                return str;
            }
            Object jsonElement5 = jsonObject.get("metadata");
            JsonObject jsonObject2 = jsonElement5 instanceof JsonObject ? (JsonObject) jsonElement5 : null;
            if (jsonObject2 != null) {
                return extractLyrics(jsonObject2);
            }
        }
        return null;
    }
}
