package app.core;

import kotlin.text.Regex;

/** A regular expression compiled once (the kotlin.text.Regex does the matching). */
public class CompiledPattern {
    public final Regex regex;
    /** The regex's java.util.regex form (DispatchThunk kind 22 matches with it). */
    public final java.util.regex.Pattern pattern;

    public CompiledPattern(String pattern) {
        this.regex = new Regex(pattern);
        this.pattern = regex.toPattern();
    }
    public CompiledPattern(String pattern, kotlin.text.RegexOption option) {
        this.regex = new Regex(pattern, option);
        this.pattern = regex.toPattern();
    }

    /** The first match in input, or null. */
    public kotlin.text.MatchResult find(CharSequence input) {
        return regex.find(input, 0);
    }

    /** The first match of pattern in input, or null. */
    public static kotlin.text.MatchResult find(CompiledPattern pattern, CharSequence input) {
        return pattern.find(input);
    }

    /** The match of the whole input, or null. */
    public kotlin.text.MatchResult matchEntire(CharSequence input) {
        return regex.matchEntire(input);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    public boolean containsMatchIn(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    public String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** The parts of input around the matches. */
    public java.util.List<String> split(CharSequence input) {
        return regex.split(input, 0);
    }

    /** Every match of the pattern in the input, in order, as tokens holding the matched text. */
    public static TokenSequence findAll(CompiledPattern pattern, CharSequence input) {
        java.util.List<Object> matches = new java.util.ArrayList<>();
        for (kotlin.text.MatchResult match : kotlin.sequences.SequencesKt.asIterable(pattern.regex.findAll(input, 0))) {
            matches.add(new TokenSequence.Token(match.getValue(), match.getRange().getFirst()));
        }
        return new TokenSequence(matches);
    }
}
