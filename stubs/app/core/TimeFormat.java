package app.core;

// Stand-in for the app's m:ss duration formatter under the name the player files call; StringFormat formats it.
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long millis) {
        return StringFormat.format(millis);
    }
}
