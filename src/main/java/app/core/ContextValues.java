package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** The recognition overlay's kept values, read from the app's preferences. */
public final class ContextValues {
    private ContextValues() {
    }

    /**
     * The identified history the overlay shows: "items_v1" of the "aether_recognize_history" preferences (a JSON array
     * of what was found, by name; ClipboardReader kind 0 clears it); empty when none is kept.
     */
    public static List fromContext(Context context) {
        String stored = context.getSharedPreferences("aether_recognize_history", 0).getString("items_v1", null);
        List<String> items = new ArrayList<>();
        if (stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    items.add(array.getString(i));
                }
            } catch (JSONException ignored) {
                items.clear();
            }
        }
        return items;
    }
}
