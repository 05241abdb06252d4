package app.core;

import java.util.regex.Matcher;

// Stand-in for kotlin.text.Regex under the name the files use (CompiledPattern under another name), plus the app's small boot log (record).
public final class LogTag extends CompiledPattern {
    public LogTag(String pattern) {
        super(pattern);
    }

    /** The first match of pattern in input, or null. */
    public static Matcher match(LogTag pattern, CharSequence input) {
        Matcher matcher = pattern.pattern.matcher(input);
        return matcher.find() ? matcher : null;
    }

    /** Writes a line to the Android log under the app's tag. */
    public static void record(String event, String message) {
        android.util.Log.i("Aether", event + ": " + message);
    }

    /** A pattern compiled with the flags of option, e.g. IGNORE_CASE. */
    public LogTag(String pattern, kotlin.text.RegexOption option) {
        super(pattern, option);
    }
}
