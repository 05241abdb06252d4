/*
 * Builds the app's fixed text styles once, in a static block, from a few font families, sp sizes,
 * line heights and em letter spacings, then exposes them again under the alias names the screens
 * read. applyUppercaseStyle picks between a given style and a smaller, letter-spaced copy
 * depending on the case of the text's letters. fitted passes the style straight through. The
 * aliases declared after the static block hold values only because Java runs static initializers
 * in textual order.
 */
package app.core;

public final class TextStyles {
    public static final TextStyle3 DISPLAY_LARGE;
    public static final TextStyle3 DEFAULT = TextStyle3.DEFAULT;
    public static final TextStyle3 DISPLAY_MEDIUM;
    public static final TextStyle3 DISPLAY_SMALL;
    public static final TextStyle3 HEADLINE_LARGE;
    public static final TextStyle3 HEADLINE_MEDIUM;
    public static final TextStyle3 TITLE_LARGE;
    public static final TextStyle3 TITLE_MEDIUM;
    public static final TextStyle3 TITLE_SMALL;
    public static final TextStyle3 BODY_LARGE;
    public static final TextStyle3 BODY_MEDIUM;
    public static final TextStyle3 LABEL_LARGE;
    public static final TextStyle3 caption;
    // The names the screens read the styles by: title for headings (15.5 sp), body for running text
    // (11.5 sp, letter-spaced) and label for small letter-spaced captions (10 sp).
    public static final TextStyle3 title;
    public static final TextStyle3 body;
    public static final TextStyle3 label;

    static {
        // Every constructor call follows one pattern: size second, weight third, family fifth,
        // letter spacing seventh (0L where none is chosen) and line height ninth, with a font
        // style tenth only for the three display styles.
        FontFamily2 scriptFont = FontFamilies.scriptFont;
        FontWeight regularWeight = FontWeight.b;
        long displayLargeSize = FontWeight2.spInt(74);
        long displayLargeLineHeight = FontWeight2.spInt(80);
        FontStyleSpec defaultFontStyle = FontFamilies.defaultFontStyle;
        DISPLAY_LARGE = new TextStyle3(0L, displayLargeSize, regularWeight, null, scriptFont, null, 0L, 0, displayLargeLineHeight, defaultFontStyle, 15597529);
        FontFamily2 garamondFont = FontFamilies.garamondFont;
        long displayMediumSize = FontWeight2.spInt(30);
        long displayMediumLineHeight = FontWeight2.spInt(36);
        long displayMediumLetterSpacing = FontWeight2.em(-0.005);
        DISPLAY_MEDIUM = new TextStyle3(0L, displayMediumSize, regularWeight, null, garamondFont, null, displayMediumLetterSpacing, 0, displayMediumLineHeight, defaultFontStyle, 15597401);
        long displaySmallSize = FontWeight2.spInt(40);
        long displaySmallLineHeight = FontWeight2.spInt(46);
        DISPLAY_SMALL = new TextStyle3(0L, displaySmallSize, regularWeight, null, scriptFont, null, 0L, 0, displaySmallLineHeight, defaultFontStyle, 15597529);
        long headlineLargeSize = FontWeight2.spInt(18);
        long headlineLargeLineHeight = FontWeight2.spInt(24);
        // This is the only style built with a FontSlant; every other style passes null there.
        HEADLINE_LARGE = new TextStyle3(0L, headlineLargeSize, regularWeight, new FontSlant(1), garamondFont, null, 0L, 0, headlineLargeLineHeight, null, 16646097);
        FontWeight mediumWeight = FontWeight.c;
        long headlineMediumSize = FontWeight2.spDouble(17.5);
        long headlineMediumLineHeight = FontWeight2.spInt(22);
        HEADLINE_MEDIUM = new TextStyle3(0L, headlineMediumSize, mediumWeight, null, garamondFont, null, 0L, 0, headlineMediumLineHeight, null, 16646105);
        FontFamily2 montserratFont = FontFamilies.montserratFont;
        FontWeight boldWeight = FontWeight.d;
        long titleLargeSize = FontWeight2.spDouble(12.5);
        long titleLargeLineHeight = FontWeight2.spInt(17);
        long titleLargeLetterSpacing = FontWeight2.em(0.02);
        TITLE_LARGE = new TextStyle3(0L, titleLargeSize, boldWeight, null, montserratFont, null, titleLargeLetterSpacing, 0, titleLargeLineHeight, null, 16645977);
        long titleMediumSize = FontWeight2.spDouble(15.5);
        long titleMediumLineHeight = FontWeight2.spInt(20);
        TITLE_MEDIUM = new TextStyle3(0L, titleMediumSize, regularWeight, null, garamondFont, null, 0L, 0, titleMediumLineHeight, null, 16646105);
        long titleSmallSize = FontWeight2.spDouble(13.5);
        long titleSmallLineHeight = FontWeight2.spInt(18);
        TITLE_SMALL = new TextStyle3(0L, titleSmallSize, regularWeight, null, garamondFont, null, 0L, 0, titleSmallLineHeight, null, 16646105);
        long bodyLargeSize = FontWeight2.spInt(10);
        long bodyLargeLineHeight = FontWeight2.spInt(14);
        long bodyLargeLetterSpacing = FontWeight2.em(0.14);
        // The label and body styles reuse the weight given to HEADLINE_MEDIUM.
        FontWeight bodyWeight = mediumWeight;
        BODY_LARGE = new TextStyle3(0L, bodyLargeSize, bodyWeight, null, montserratFont, null, bodyLargeLetterSpacing, 0, bodyLargeLineHeight, null, 16645977);
        long bodyMediumSize = FontWeight2.spDouble(11.5);
        long bodyMediumLineHeight = FontWeight2.spInt(16);
        long bodyMediumLetterSpacing = FontWeight2.em(0.12);
        BODY_MEDIUM = new TextStyle3(0L, bodyMediumSize, bodyWeight, null, montserratFont, null, bodyMediumLetterSpacing, 0, bodyMediumLineHeight, null, 16645977);
        // Despite its name, LABEL_LARGE is the second-largest style: 50 sp on 56 sp lines.
        long labelLargeSize = FontWeight2.spInt(50);
        long labelLargeLineHeight = FontWeight2.spInt(56);
        LABEL_LARGE = new TextStyle3(0L, labelLargeSize, regularWeight, null, scriptFont, null, 0L, 0, labelLargeLineHeight, null, 16646105);
        FontFamily2 jetbrainsMonoFont = FontFamilies.jetbrainsMonoFont;
        long captionSize = FontWeight2.spInt(7);
        long captionLineHeight = FontWeight2.spInt(9);
        long captionLetterSpacing = FontWeight2.em(0.06);
        caption = new TextStyle3(0L, captionSize, regularWeight, null, jetbrainsMonoFont, null, captionLetterSpacing, 0, captionLineHeight, null, 16645977);
        // These are plain references, so title, body and label are the very same objects as
        // TITLE_MEDIUM, BODY_MEDIUM and BODY_LARGE.
        title = TITLE_MEDIUM;
        body = BODY_MEDIUM;
        label = BODY_LARGE;
    }

    // All-caps text (counting only letters) gets a scaled-down, letter-spaced variant of the style.
    public static TextStyle3 applyUppercaseStyle(String text, TextStyle3 style) {
        // Only letters are copied out, so digits, spaces and punctuation never affect the result.
        // Text with no uppercase letter returns style unchanged; that covers empty text,
        // all-lowercase text and letters without case. "ABC 12" gets the copy, while "Abc" keeps
        // style.
        try {
            // A null text or style fails here with a NullPointerException before any work is done.
            text.getClass();
            style.getClass();
            StringBuilder builder = new StringBuilder();
            int length = text.length();
            int lowerIndex = 0;
            for (int charIndex = 0; charIndex < length; charIndex++) {
                char ch = text.charAt(charIndex);
                if (Character.isLetter(ch)) {
                    ((Appendable) builder).append(ch);
                }
            }
            String letters = builder.toString();
            for (int upperIndex = 0; upperIndex < letters.length(); upperIndex++) {
                if (Character.isUpperCase(letters.charAt(upperIndex))) {
                    // The scan for a lowercase letter starts at index 0, so it also covers letters
                    // before the uppercase one; it runs once, because this branch always returns.
                    for (; lowerIndex < letters.length(); lowerIndex++) {
                        if (Character.isLowerCase(letters.charAt(lowerIndex))) {
                            return style;
                        }
                    }
                    FontFamily2 garamondFont = FontFamilies.garamondFont;
                    FontWeight weight = FontWeight.b;
                    // Despite the name, this is the style's font size. It is scaled to 60% and
                    // repacked with the original's 0xff00000000 bits, so a 15.5 sp title becomes
                    // 9.3 sp.
                    long color = style.fontSize;
                    FontWeight2.checkSpecified(color);
                    long spanColor = FontWeight2.pack(TextUnits.valueOf(color) * 0.6F, color & 0xff00000000L);
                    // Despite the name, this is the line height, scaled to 72%: 20 sp lines become
                    // 14.4 sp.
                    long shadowColor = style.lineHeight;
                    FontWeight2.checkSpecified(shadowColor);
                    long fadedShadowColor = FontWeight2.pack(TextUnits.valueOf(shadowColor) * 0.72F, 0xff00000000L & shadowColor);
                    // The copy switches to garamondFont with 0.1 em letter spacing; the other
                    // arguments are the same literals on every call.
                    return TextStyle3.copy(style, 0L, spanColor, weight, null, garamondFont, null, FontWeight2.em(0.1), null, 0, fadedShadowColor, 0, 16645977);
                }
            }
            return style;
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves through rethrow unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Throws its argument as it is; the unchecked generic cast lets a checked exception pass
     * without a throws clause, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Small text (subtitles, durations): the label style, the 10 sp caption style the screens read as label. */
    public static final TextStyle3 small = BODY_LARGE;
    /** The player's styles under the names PlayerComponents reads: its title layers over the title style, its
     * section headers ("Up next") and its format badge. */
    public static final TextStyle3 titleBase = TITLE_MEDIUM;
    /**
     * Like the other aliases from here down, this is assigned after the static block has run;
     * declaring it above that block would leave it null.
     */
    public static final TextStyle3 sectionTitle = TITLE_SMALL;
    /**
     * Through label, badgeText and tag are both BODY_LARGE.
     */
    public static final TextStyle3 badgeText = label;
    /** The settings rows' styles: the muted detail beside a title (the style MusicSettingsScreen reads as TITLE_SMALL) and a pill's tag. */
    public static final TextStyle3 detail = TITLE_SMALL;
    /**
     * BODY is TITLE_SMALL rather than BODY_MEDIUM, so it is not the same style as body.
     */
    public static final TextStyle3 BODY = TITLE_SMALL;
    public static final TextStyle3 tag = label;
    /** The untimed lyrics' lines (LyricsRenderer.d sets their size and line height): the body style. */
    public static final TextStyle3 lyric = body;
    /** The search results' title and subtitle styles under the names HomeScreenKt reads. */
    public static final TextStyle3 TITLE = title;
    public static final TextStyle3 CAPTION = caption;

    /**
     * The style a display text is drawn in (Header's folder title), fitted to the text; no file shows the fitting,
     * so it is the style as given.
     */
    public static TextStyle3 fitted(String text, TextStyle3 style) {
        // The text is never read, so a null text is accepted.
        return style;
    }
}
