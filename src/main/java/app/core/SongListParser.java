package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SongListParser {
    public static final String readString(JsonMap jsonObject, String str) {
        Object value = jsonObject.get(str);
        String result = null;
        JsonScalar jsonPrimitive = value instanceof JsonScalar ? (JsonScalar) value : null;
        if (jsonPrimitive != null) {
            JsonHelper jsonHelper = JsonUtil.INSTANCE;
            String content;
            if (jsonPrimitive instanceof JsonNullValue) {
                content = null;
            } else {
                content = jsonPrimitive.getContent();
            }
            if (content != null) {
                result = StringOps.trim(content).toString();
            }
        }
        if (result == null) {
            return "";
        }
        return result;
    }

    public static List parseSongs(String str) {
        EmptyCollection emptyList = EmptyCollection.INSTANCE;
        Object fallback = emptyList;
        Object result;

        try {
            JsonNode jsonElement = CanvasCache.parserLazy.parseToElement(str);
            JsonMap jsonObject = jsonElement instanceof JsonMap ? (JsonMap) jsonElement : null;
            JsonNode items;
            Iterable iterable;
            if (jsonObject != null && (items = (JsonNode) jsonObject.get("items")) != null
                    && items instanceof JsonList) {
                iterable = (JsonList) items;
            } else {
                iterable = null;
            }
            Iterable iterable2 = iterable == null ? emptyList : iterable;
            ArrayList<SongEntry> collection = new ArrayList<>();
            result = collection;
            for (JsonNode element : (Iterable<JsonNode>) iterable2) {
                JsonMap jsonObject3 = element instanceof JsonMap ? (JsonMap) element : null;
                SongEntry entry = null;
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
                                entry = new SongEntry(song, artist, readString(jsonObject3, "album"), url);
                            }
                        }
                    }
                }
                if (entry != null) {
                    collection.add(entry);
                }
            }
        } catch (Throwable e) {
            result = new FailureResult(e);
        }

        return (List) (!(result instanceof FailureResult) ? result : fallback);
    }
}
