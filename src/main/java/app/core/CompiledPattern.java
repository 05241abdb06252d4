package app.core;

import kotlin.text.Regex;

/** A regular expression compiled once (the kotlin.text.Regex does the matching). */
public final class CompiledPattern {
    public final Regex regex;

    public CompiledPattern(String pattern) {
        this.regex = new Regex(pattern);
    }
}
