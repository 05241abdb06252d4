package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stand-in for kotlin.text.Regex under the name the files use, plus the app's small boot log (record).
public final class LogTag {
    public final Pattern pattern;

    public LogTag(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }

    public boolean containsMatchIn(CharSequence input) {
        return pattern.matcher(input).find();
    }

    public String replace(CharSequence input, String replacement) {
        return pattern.matcher(input).replaceAll(replacement);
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
        this.pattern = Pattern.compile(pattern, option.getValue());
    }

    /** The input split around the matches, keeping empty pieces (as kotlin.text.Regex.split). */
    public java.util.List<String> split(CharSequence input) {
        return java.util.Arrays.asList(pattern.split(input, -1));
    }
}
