/*
 * Shared regular expressions and an entity-unescape helper for lyric parsing.
 */
package app.core;

import java.util.regex.Pattern;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class LyricTags {

    public static final LogTag primaryRegex = new LogTag("");
    public static final LogTag secondaryRegex = new LogTag("");
    public static final LogTag tertiaryRegex = new LogTag("");
    public static final LogTag lyricContentRegex;
    // LyricsProvider2 reads these four patterns; like the patterns above, their text is not in the
    // source, so they stay empty.
    public static final Regex ttmlBody = new Regex("");
    public static final Regex parser = new Regex("");
    public static final Regex emptyPattern = new Regex("");
    public static final Regex emptyPatternC = new Regex("");

    /**
     * Replaces &quot; and &apos; first, then three more substitutions in fixed order, each over
     * the whole string.
     */
    public static String unescapeHtml(String input) {
        return StringCheckKt.replace(StringCheckKt.replace(StringCheckKt.replace(StringCheckKt.replace(StringCheckKt.replace(input, "&quot;", "\""), "&apos;", "'"), "", "<"), "", ">"), "", "&");
    }

    static {
        Pattern.compile("");
        // Captures the double-quoted value after LyricContent=, ignoring case and whitespace
        // around the equals sign; the value may be empty but holds no quote.
        lyricContentRegex = new LogTag("LyricContent\\s*=\\s*\"([^\"]*)\"", RegexOption.IGNORE_CASE);
    }

}
