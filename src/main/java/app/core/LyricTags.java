package app.core;

import java.util.regex.Pattern;
import kotlin.text.RegexOption;

public abstract class LyricTags {

    public static final LogTag primaryRegex = new LogTag("");
    public static final LogTag secondaryRegex = new LogTag("");
    public static final LogTag tertiaryRegex = new LogTag("");
    public static final LogTag lyricContentRegex;

    public static String unescapeHtml(String input) {
        return StringCheckKt.replace(StringCheckKt.replace(StringCheckKt.replace(StringCheckKt.replace(StringCheckKt.replace(input, "&quot;", "\""), "&apos;", "'"), "", "<"), "", ">"), "", "&");
    }

    static {
        Pattern.compile("");
        lyricContentRegex = new LogTag("LyricContent\\s*=\\s*\"([^\"]*)\"", RegexOption.IGNORE_CASE);
    }

}
