/*
 * Builds the font families once, in the static block: a one-face script family, a seven-face serif
 * family of five upright weights and two italics, a three-weight sans family and a two-weight
 * monospace family, plus a default TextSpacing. Every face except the script one comes from
 * createFontItem. lyricsFamily reads montserratFont, so its declaration has to stay after the
 * static block that assigns it.
 */
package app.core;

import app.aethermusic.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class FontFamilies {

    public static final FontFamily2 scriptFont;
    public static final FontFamily2 garamondFont;
    public static final FontFamily2 montserratFont;
    public static final FontFamily2 jetbrainsMonoFont;
    public static final TextSpacing defaultFontStyle;

    static {
        FontResource[] arr = new FontResource[1];
        FontWeight FontWeight3 = FontWeight.NORMAL;
        // The script face is built directly, with FontWeight.NORMAL, style 0 and empty variation
        // settings, so it skips createFontItem's weight check.
        FontResource font = new FontResource(R.font.pinyon_script, FontWeight3, 0, new VariationSettings());
        arr[0] = font;
        List listOf = Arrays.asList(arr);
        scriptFont = new FontFamily2(Objects.requireNonNull(listOf));

        // Weights 400 to 800, in steps of 100, use the upright file; the 400 and 500 italics use
        // the italic file.
        FontResource[] arr1 = new FontResource[7];
        arr1[0] = createFontItem(R.font.eb_garamond, 400, false);
        arr1[1] = createFontItem(R.font.eb_garamond, 500, false);
        arr1[2] = createFontItem(R.font.eb_garamond, 600, false);
        arr1[3] = createFontItem(R.font.eb_garamond, 700, false);
        arr1[4] = createFontItem(R.font.eb_garamond, 800, false);
        arr1[5] = createFontItem(R.font.eb_garamond_italic, 400, true);
        arr1[6] = createFontItem(R.font.eb_garamond_italic, 500, true);
        List listOf2 = Arrays.asList(arr1);
        garamondFont = new FontFamily2(Objects.requireNonNull(listOf2));

        FontResource[] arr2 = new FontResource[3];
        arr2[0] = createFontItem(R.font.montserrat, 400, false);
        arr2[1] = createFontItem(R.font.montserrat, 500, false);
        arr2[2] = createFontItem(R.font.montserrat, 600, false);
        List listOf3 = Arrays.asList(arr2);
        montserratFont = new FontFamily2(Objects.requireNonNull(listOf3));

        FontResource[] arr3 = new FontResource[2];
        arr3[0] = createFontItem(R.font.jetbrains_mono, 400, false);
        arr3[1] = createFontItem(R.font.jetbrains_mono, 700, false);
        List listOf4 = Arrays.asList(arr3);
        jetbrainsMonoFont = new FontFamily2(Objects.requireNonNull(listOf4));

        defaultFontStyle = new TextSpacing(SpacingMode.STANDARD, 17, 0);
    }

    /**
     * Builds one face from a font resource id, a weight and an italic flag. Italic maps to style 1
     * and upright to 0, and the weight is also passed as the single variation setting. Example:
     * (eb_garamond, 600, false) gives weight 600, style 0 and one setting of 600; a weight of 0 or
     * 1001 is sent to ArgumentChecks.fail.
     */
    public static final FontResource createFontItem(int i, int i2, boolean isItalic) {

        FontWeight weight = new FontWeight(i2);

        if (!(1 <= i2 && i2 < 1001)) {
            ArgumentChecks.fail("'wght' value must be in [1, 1000]. Actual: " + i2);
        }

        VariationSetting[] settings = {new VariationSetting(i2)};
        VariationSettings obj = new VariationSettings(settings);

        return new FontResource(i, weight, isItalic ? 1 : 0, obj);
    }

    /** The lyrics' face (LyricsVerseLayout's styles): the app's sans face, Montserrat. */
    public static final FontFamily2 lyricsFamily = montserratFont;
}
