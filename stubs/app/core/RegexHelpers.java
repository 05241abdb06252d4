package app.core;

import java.util.regex.Matcher;

// Stand-in for kotlin.text's Matcher.findNext(from, input) under the name the player files call: the next
// match from index from, or null.
public final class RegexHelpers {
    private RegexHelpers() {
    }

    public static MatchResultHolder find(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new MatchResultHolder(matcher) : null;
    }
}
