package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stand-in for RE2J's compiled Pattern, its engine and its Matcher as MatchAndMergeFunction's regex extract reads them
// (kinds 2 and 3: the engine's search into the matcher's groups, the matcher's own state), over java.util.regex.
public final class CompiledRegex {
    public final RegexEngine engine;

    private CompiledRegex(Pattern pattern) {
        this.engine = new RegexEngine(pattern);
    }

    /** Throws PatternSyntaxException for a pattern that does not compile. */
    public static CompiledRegex compile(String pattern) {
        return new CompiledRegex(Pattern.compile(pattern));
    }
}

final class RegexEngine {
    static final int UNANCHORED = 0;
    static final int ANCHOR_BOTH = 2;
    final Pattern pattern;

    RegexEngine(Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * Searches input from start up to end (unanchored, or anchored at both ends) and puts the bounds of groups 0 to
     * ngroups - 1 into groups, -1 for a group that took no part; false when nothing matches.
     */
    boolean search(CharSequence input, int start, int end, int anchor, int[] groups, int ngroups) {
        if (start > end) {
            return false;
        }
        Matcher matcher = pattern.matcher(input).region(start, end).useTransparentBounds(true).useAnchoringBounds(false);
        if (!(anchor == ANCHOR_BOTH ? matcher.matches() : matcher.find())) {
            return false;
        }
        for (int i = 0; i < ngroups && i <= matcher.groupCount(); i++) {
            groups[2 * i] = matcher.start(i);
            groups[2 * i + 1] = matcher.end(i);
        }
        return true;
    }
}

final class RegexMatcher {
    final CompiledRegex regex;
    final CharSequence input;
    final int inputLength;
    final int groupCount;
    /** The last search's bounds of the whole match (the caller searches into it with one group). */
    final int[] groups;
    boolean matched;
    boolean hitEnd;
    int appendPosition;

    RegexMatcher(CompiledRegex regex, CharSequence input) {
        this.regex = regex;
        this.input = input;
        this.inputLength = input.length();
        this.groupCount = regex.engine.pattern.matcher("").groupCount();
        this.groups = new int[2 * (groupCount + 1)];
    }

    /** Group n of the last match (null when it took no part), found again within the whole match's bounds. */
    String group(int n) {
        if (!matched) {
            throw new IllegalStateException("perhaps no match attempted");
        }
        int[] all = new int[2 * (groupCount + 1)];
        if (!regex.engine.search(input, groups[0], groups[1], RegexEngine.ANCHOR_BOTH, all, groupCount + 1)) {
            return null;
        }
        return all[2 * n] < 0 ? null : input.subSequence(all[2 * n], all[2 * n + 1]).toString();
    }
}
