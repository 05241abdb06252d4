package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Small one-argument functions over a captured value; kind picks the body. Kind 3: the lyric text
 * under the given key of the captured JSON object, or null when the key is absent or holds none.
 */
public final class TaggedLambda implements Function1 {
    public final Object target;
    public final byte kind;

    public TaggedLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 3: {
                JsonElement value = (JsonElement) ((JsonObject) target).get((String) arg);
                if (value == null) {
                    return null;
                }
                String text = LyricsExtractor.extractLyrics(value);
                return text == null || text.isBlank() ? null : text;
            }
            default:
                throw new IllegalStateException("TaggedLambda kind " + kind);
        }
    }
}
