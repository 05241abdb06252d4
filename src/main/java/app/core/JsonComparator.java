/*
 * Compares two JSON values structurally: objects by key set and per-key value, arrays by length
 * and element order, everything else by equals, recursing through nested objects and arrays.
 */
package app.core;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonComparator {
    static {
        Pattern.compile("\\\\.");
        Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    }

    /**
     * Two nulls are equal and a single null is unequal; any JSONException while reading a value
     * makes the result false instead of propagating.
     */
    public static boolean jsonEquals(Object obj, Object obj2) {
        if (obj != null || obj2 != null) {
            if (obj == null || obj2 == null) return false;

            int i = 0;
            if (obj instanceof JSONObject && obj2 instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) obj;
                JSONObject jSONObject2 = (JSONObject) obj2;
                // Equal lengths plus every key of the first being present in the second means both
                // have the same key set, so the second object's keys are never iterated.
                if (jSONObject.length() != jSONObject2.length()) {
                    return false;
                }
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    if (!jSONObject2.has(next)) {
                        return false;
                    }
                    try {
                        NullChecks.checkNotNull(next);
                        if (!jsonEquals(jSONObject.get(next), jSONObject2.get(next))) {
                            return false;
                        }
                    } catch (JSONException e) {
                        return false;
                    }
                }
                return true;
            }
            if (!(obj instanceof JSONArray) || !(obj2 instanceof JSONArray)) {
                // Leaf values use plain equals, so boxed numbers of different types, such as
                // Integer 1 and Long 1, compare unequal.
                return obj.equals(obj2);
            }
            JSONArray jSONArray = (JSONArray) obj;
            JSONArray jSONArray2 = (JSONArray) obj2;
            if (jSONArray.length() != jSONArray2.length()) {
                return false;
            }
            while (i < jSONArray.length()) {
                try {
                    if (!jsonEquals(jSONArray.get(i), jSONArray2.get(i))) {
                        return false;
                    }
                    i++;
                } catch (JSONException e2) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
