package app.core;

// Stand-in for the logging backend's site formatter: writes where a log call came from.
public final class LogFormatter {
    private LogFormatter() {
    }

    /** Formats a message for the device log: the app's sanitizer cleans it. */
    public static String format(String message) {
        return LogSanitizer.sanitize(message);
    }

    /** Appends "class.method:line" of the site; the style only selects this one form. */
    public static void appendSite(int style, LogSiteInfo site, StringBuilder out) {
        out.append(site.className).append('.').append(site.methodName).append(':').append(site.lineNumber);
    }
}
