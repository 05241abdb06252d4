/*
 * Resolves the display label of a mood or genre pill to an image bundled in the app, returned as a
 * URI string. The label is trimmed and lower-cased, then mapped through moodKeysByLabel to a key,
 * and that key through moodDrawables to a drawable resource ID. Several labels can share a key, as
 * "energize" and "energise" both lead to "energize". Any label that finds no image still gets one,
 * picked from the drawable map by the label's hash, so a pill never lacks artwork as long as the
 * map has entries. Both maps are static and built once when the class is loaded, and nothing here
 * changes them.
 */
package app.core;

import android.content.Context;

import app.aethermusic.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In-app mood/category artwork drawables, looked up by mood label.
 */
public abstract class MoodArtwork {

    // Mood key → drawable.
    public static final Map moodDrawables = Placeholders.mapOf(
            new FreqGainPoint("party", R.drawable.mood_party),
            new FreqGainPoint("commute", R.drawable.mood_commute),
            new FreqGainPoint("diwali", R.drawable.mood_diwali),
            new FreqGainPoint("chill", R.drawable.mood_chill),
            new FreqGainPoint("energize", R.drawable.mood_energize),
            new FreqGainPoint("sleep", R.drawable.mood_sleep),
            new FreqGainPoint("workout", R.drawable.mood_workout),
            new FreqGainPoint("sad", R.drawable.mood_sad),
            new FreqGainPoint("romance", R.drawable.mood_romance),
            new FreqGainPoint("gaming", R.drawable.mood_gaming),
            new FreqGainPoint("focus", R.drawable.mood_focus),
            new FreqGainPoint("feel_good", R.drawable.mood_feel_good),
            new FreqGainPoint("podcasts", R.drawable.mood_podcasts),
            new FreqGainPoint("moods_genres", R.drawable.mood_moods_genres),
            new FreqGainPoint("charts", R.drawable.mood_charts),
            new FreqGainPoint("new_releases", R.drawable.mood_new_releases),
            new FreqGainPoint("hip_hop", R.drawable.mood_hip_hop),
            new FreqGainPoint("hindi", R.drawable.mood_hindi),
            new FreqGainPoint("haryanvi", R.drawable.mood_haryanvi),
            new FreqGainPoint("gujarati", R.drawable.mood_gujarati),
            new FreqGainPoint("ghazal", R.drawable.mood_ghazal),
            new FreqGainPoint("folk", R.drawable.mood_folk),
            new FreqGainPoint("family", R.drawable.mood_family),
            new FreqGainPoint("devotional", R.drawable.mood_devotional),
            new FreqGainPoint("decades", R.drawable.mood_decades),
            new FreqGainPoint("desi_hip_hop", R.drawable.mood_desi_hip_hop),
            new FreqGainPoint("dance", R.drawable.mood_dance),
            new FreqGainPoint("country", R.drawable.mood_country),
            new FreqGainPoint("classical", R.drawable.mood_classical),
            new FreqGainPoint("carnatic_classical", R.drawable.mood_carnatic_classical),
            new FreqGainPoint("hindustani_classical", R.drawable.mood_hindustani_classical),
            new FreqGainPoint("bhojpuri", R.drawable.mood_bhojpuri),
            new FreqGainPoint("bengali", R.drawable.mood_bengali),
            new FreqGainPoint("arabic", R.drawable.mood_arabic),
            new FreqGainPoint("african", R.drawable.mood_african),
            new FreqGainPoint("telugu", R.drawable.mood_telugu),
            new FreqGainPoint("tamil", R.drawable.mood_tamil),
            new FreqGainPoint("rock", R.drawable.mood_rock),
            new FreqGainPoint("reggae", R.drawable.mood_reggae),
            new FreqGainPoint("rnb", R.drawable.mood_rnb),
            new FreqGainPoint("punjabi", R.drawable.mood_punjabi),
            new FreqGainPoint("pop", R.drawable.mood_pop),
            new FreqGainPoint("monsoon", R.drawable.mood_monsoon),
            new FreqGainPoint("metal", R.drawable.mood_metal),
            new FreqGainPoint("marathi", R.drawable.mood_marathi),
            new FreqGainPoint("malayalam", R.drawable.mood_malayalam),
            new FreqGainPoint("latin", R.drawable.mood_latin),
            new FreqGainPoint("kannada", R.drawable.mood_kannada),
            new FreqGainPoint("k_pop", R.drawable.mood_k_pop),
            new FreqGainPoint("jazz", R.drawable.mood_jazz),
            new FreqGainPoint("j_pop", R.drawable.mood_j_pop),
            new FreqGainPoint("indie", R.drawable.mood_indie),
            new FreqGainPoint("indian_pop", R.drawable.mood_indian_pop),
            new FreqGainPoint("indian_indie", R.drawable.mood_indian_indie)
    );

    // Lower-cased label → key in moodDrawables.
    public static final Map moodKeysByLabel = Placeholders.mapOf(
            new FreqGainPoint("chill", "chill"),
            new FreqGainPoint("commute", "commute"),
            new FreqGainPoint("diwali", "diwali"),
            new FreqGainPoint("energize", "energize"),
            new FreqGainPoint("energise", "energize"),
            new FreqGainPoint("feel good", "feel_good"),
            new FreqGainPoint("focus", "focus"),
            new FreqGainPoint("gaming", "gaming"),
            new FreqGainPoint("party", "party"),
            new FreqGainPoint("romance", "romance"),
            new FreqGainPoint("sad", "sad"),
            new FreqGainPoint("sleep", "sleep"),
            new FreqGainPoint("workout", "workout"),
            new FreqGainPoint("african", "african"),
            new FreqGainPoint("arabic", "arabic"),
            new FreqGainPoint("bengali", "bengali"),
            new FreqGainPoint("bhojpuri", "bhojpuri"),
            new FreqGainPoint("carnatic classical", "carnatic_classical"),
            new FreqGainPoint("classical", "classical"),
            new FreqGainPoint("country & americana", "country"),
            new FreqGainPoint("dance & electronic", "dance"),
            new FreqGainPoint("decades", "decades"),
            new FreqGainPoint("desi hip-hop", "desi_hip_hop"),
            new FreqGainPoint("devotional", "devotional"),
            new FreqGainPoint("family", "family"),
            new FreqGainPoint("folk & acoustic", "folk"),
            new FreqGainPoint("ghazal/sufi", "ghazal"),
            new FreqGainPoint("gujarati", "gujarati"),
            new FreqGainPoint("haryanvi", "haryanvi"),
            new FreqGainPoint("hindi", "hindi"),
            new FreqGainPoint("hindustani classical", "hindustani_classical"),
            new FreqGainPoint("hip-hop", "hip_hop"),
            new FreqGainPoint("indian indie", "indian_indie"),
            new FreqGainPoint("indian pop", "indian_pop"),
            new FreqGainPoint("indie & alternative", "indie"),
            new FreqGainPoint("j-pop", "j_pop"),
            new FreqGainPoint("jazz", "jazz"),
            new FreqGainPoint("k-pop", "k_pop"),
            new FreqGainPoint("kannada", "kannada"),
            new FreqGainPoint("latin", "latin"),
            new FreqGainPoint("malayalam", "malayalam"),
            new FreqGainPoint("marathi", "marathi"),
            new FreqGainPoint("metal", "metal"),
            new FreqGainPoint("monsoon", "monsoon"),
            new FreqGainPoint("pop", "pop"),
            new FreqGainPoint("punjabi", "punjabi"),
            new FreqGainPoint("r&b & soul", "rnb"),
            new FreqGainPoint("reggae & caribbean", "reggae"),
            new FreqGainPoint("rock", "rock"),
            new FreqGainPoint("tamil", "tamil"),
            new FreqGainPoint("telugu", "telugu"),
            new FreqGainPoint("new releases", "new_releases"),
            new FreqGainPoint("charts", "charts"),
            new FreqGainPoint("moods & genres", "moods_genres"),
            new FreqGainPoint("podcasts", "podcasts")
    );

    /**
     * android.resource:// URI of the image for a mood pill, by its (case-insensitive, trimmed)
     * display label; unknown labels fall back to an entry picked by the label's hash.
     */
    public static String getMoodImageUri(Context context, String label) {
        // Throws NullPointerException on a null context before any lookup runs, since the context
        // is needed for the package name.
        context.getClass();
        // Guards the fallback below: with an empty map, floorMod would divide by a size of zero
        // and throw ArithmeticException, so null is returned instead.
        if (moodDrawables.isEmpty()) return null;
        // Locale.ROOT keeps lower-casing the same on every device, so a label such as "FOCUS"
        // becomes "focus" even under a locale with different case rules. Example: "  Feel Good "
        // trims to "Feel Good" and lower-cases to "feel good".
        String key = StringSearch.trim(label).toString().toLowerCase(Locale.ROOT);
        // Turns the normalized label into a drawable key, e.g. "feel good" gives "feel_good" and
        // "r&b & soul" gives "rnb"; an unknown label gives null.
        String drawableKey = (String) moodKeysByLabel.get(key);
        // The second lookup is skipped when the label had no key, so a null key never reaches
        // moodDrawables.
        Integer drawable = drawableKey != null ? (Integer) moodDrawables.get(drawableKey) : null;
        // Reached both for labels with no key and for keys with no drawable entry.
        if (drawable == null) {
            // The values are copied into a list so one can be taken by index.
            List values = ArrayUtils.toList(moodDrawables.values());
            // floorMod keeps the index in range even when hashCode is negative: with a hash of -7
            // and 5 values it gives 3, where the % operator would give -2 and make get throw.
            // String.hashCode depends only on the characters, so one label picks the same image
            // whenever the values come back in the same order.
            drawable = (Integer) values.get(Math.floorMod(key.hashCode(), values.size()));
        }
        return "android.resource://" + context.getPackageName() + "/" + drawable;
    }
}
