package app.core;

import java.util.regex.Pattern;

/**
 * Holds three ints as given. Each ValueSet lists the accepted keywords, and its count matches the
 * strings listed.
 */
public final class SubtitleStyle {
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");
    public static final ValueSet LINE_STYLES = ValueSet.of(2, "auto", "none");
    public static final ValueSet SHAPE_TYPES = ValueSet.of(3, "dot", "sesame", "circle");
    public static final ValueSet FILL_TYPES = ValueSet.of(2, "filled", "open");
    public static final ValueSet POSITIONS = ValueSet.of(3, "after", "before", "outside");
    public final int first;
    public final int second;
    public final int third;

    public SubtitleStyle(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
