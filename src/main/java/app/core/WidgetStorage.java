/*
 * Stores one widget snapshot in the private "aether_widget" preferences file. saveWidgetState
 * writes each WidgetState2 field under its own key, and loadWidgetState reads them back, treating
 * a missing id as no saved state.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class WidgetStorage {
    public static WidgetState2 loadWidgetState(Context context) {
        // getClass() here, like state.getClass() below, only forces a NullPointerException on a
        // null argument.
        context.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("aether_widget", 0);

        String id = sharedPreferences.getString("id", null);
        // Without an id nothing else is read. Saving a state with a null id removes that key,
        // since putString with null acts as a removal, so it loads back as EMPTY.
        if (id == null) {
            return WidgetState2.EMPTY;
        }

        // Title and artist fall back to empty strings, while artwork and next artwork may stay
        // null.
        String title = sharedPreferences.getString("title", "");
        if (title == null) title = "";

        String artist = sharedPreferences.getString("artist", "");
        if (artist == null) artist = "";

        String artwork = sharedPreferences.getString("artwork", null);
        boolean playing = sharedPreferences.getBoolean("playing", false);
        boolean hasNext = sharedPreferences.getBoolean("has_next", false);

        return new WidgetState2(id, title, artist, artwork, playing, hasNext,
                sharedPreferences.getString("next_artwork", null));
    }

    public static void saveWidgetState(Context context, WidgetState2 state) {
        state.getClass();

        SharedPreferences prefs = context.getSharedPreferences("aether_widget", 0);
        SharedPreferences.Editor editor = prefs.edit();

        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // failed write is not reported to the caller.
        editor.putString("id", state.id)
                .putString("title", state.title)
                .putString("artist", state.artist)
                .putString("artwork", state.artwork)
                .putBoolean("playing", state.playing)
                .putBoolean("has_next", state.hasNext)
                .putString("next_artwork", state.nextArtwork)
                .apply();
    }
}
