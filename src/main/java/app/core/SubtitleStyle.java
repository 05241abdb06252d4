/*
 * The keyword sets are Guava ImmutableSets, so they can't change and they iterate in the order
 * listed; WHITESPACE matches runs of one or more whitespace characters.
 */
package app.core;

import com.google.common.collect.ImmutableSet;

import java.util.regex.Pattern;

/**
 * Holds three ints as given. Each set lists the accepted keywords.
 */
public final class SubtitleStyle {
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");
    /**
     * The sets hold plain strings, so membership tests are exact and case-sensitive.
     */
    public static final ImmutableSet<String> LINE_STYLES = ImmutableSet.of("auto", "none");
    public static final ImmutableSet<String> SHAPE_TYPES = ImmutableSet.of("dot", "sesame", "circle");
    public static final ImmutableSet<String> FILL_TYPES = ImmutableSet.of("filled", "open");
    public static final ImmutableSet<String> POSITIONS = ImmutableSet.of("after", "before", "outside");
    public final int first;
    public final int second;
    public final int third;

    public SubtitleStyle(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
