package app.core;

/**
 * The preference entries a chosen value is kept under: KEY holds the value just chosen, and save
 * also records it as the last one (lastKey, which the recent-values store reads).
 */
public final class ContentContext {
    public static final SongKey KEY = new SongKey("content_value");
    public static final SongKey lastKey = new SongKey("content_last");

    private ContentContext() {
    }

    public static void save(PrefsEditor editor, String value) {
        editor.put(lastKey, value);
    }
}
