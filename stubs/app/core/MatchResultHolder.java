package app.core;

import java.util.regex.Matcher;

// Stand-in for kotlin.text.MatchResult as the player files read it: the matched range and the groups' values.
public final class MatchResultHolder {
    private final Matcher matcher;

    public MatchResultHolder(Matcher matcher) {
        this.matcher = matcher;
    }

    /** The matched range: its first and last index. */
    public Range range() {
        return new Range(matcher.start(), matcher.end() - 1);
    }

    public static final class Range {
        public final int first;
        public final int last;

        Range(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }

    /** Every group's value, group 0 first; an unmatched group gives "". */
    public GroupList groupValues() {
        GroupList values = new GroupList();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String value = matcher.group(i);
            values.add(value == null ? "" : value);
        }
        return values;
    }
}
