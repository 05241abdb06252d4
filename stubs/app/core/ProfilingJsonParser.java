package app.core;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Crashlytics' reader of a Profiling Manager file (MultiFunction kind 1): its top-level JSON object read
// into a ProfilingRecord (objects as maps, arrays as lists); a file that is not such an object throws.
public final class ProfilingJsonParser {
    public static ProfilingRecord parse(JsonReader reader) throws IOException {
        @SuppressWarnings("unchecked")
        Map<String, Object> fields = (Map<String, Object>) read(reader);
        return new ProfilingRecord(fields);
    }

    private static Object read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return list;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
