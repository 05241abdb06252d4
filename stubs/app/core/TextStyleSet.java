package app.core;

// Stand-in: the text styles the now-playing screen reads, TextStyles' body and label styles.
public final class TextStyleSet {
    private TextStyleSet() {
    }

    public static final TextStyle3 BODY = TextStyles.BODY;
    public static final TextStyle3 LABEL = TextStyles.label;
}
