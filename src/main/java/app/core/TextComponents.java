/*
 * Compose helpers for styled text. StyledText cleans and trims its string, remembers a restyled
 * copy of the style, and lays the content out in a ConstraintBox aligned by the gradientEndArgb
 * code. copyWithScale only shrinks a style's size units, and measureWidth reads a laid-out width.
 * StyledText follows the Compose calling convention: callers pass $changed and $default masks, and
 * it re-registers itself to recompose with the same arguments.
 */
package app.core;

public abstract class TextComponents {

    public static final LogTag emptyRegex = new LogTag("");

    /**
     * $default has one bit per defaulted parameter: 4 modifier, 16 gradientEndArgb, 32 speedScale,
     * 64 speedSigned, 128 displaySpeed.
     */
    public static final void StyledText(final String text, TextStyle3 style, Modifier2 modifier, long color, int gradientEndArgb, int speedScale, float speedSigned, float displaySpeed, Composer composer, int $changed, final int $default) {
        ComposerImpl $composer2 = (ComposerImpl) composer;
        $composer2.startRestartGroup(1131553059);
        // Each parameter gets a dirty slot where changed sets the higher bit and unchanged the
        // lower, so text gives 4 or 2 and style 32 or 16.
        int $dirty = (($changed & 6) == 0 ? ($composer2.changed(text) ? 4 : 2) | $changed : $changed)
                | ($composer2.changed(style) ? 32 : 16);
        boolean defaultModifier = ($default & 4) != 0;
        if (defaultModifier) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        }
        int $dirty2 = $dirty | 1024;
        $dirty2 |= (($default & 16) == 0 && $composer2.changed(gradientEndArgb)) ? 16384 : 8192;
        boolean defaultSpeedScale = ($default & 32) != 0;
        if (defaultSpeedScale) {
            $dirty2 |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty2 |= $composer2.changed(speedScale) ? 131072 : 65536;
        }
        boolean defaultSpeedSigned = ($default & 64) != 0;
        if (defaultSpeedSigned) {
            $dirty2 |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty2 |= $composer2.changed(speedSigned) ? 1048576 : 524288;
        }
        boolean defaultDisplaySpeed = ($default & 128) != 0;
        if (defaultDisplaySpeed) {
            $dirty2 |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty2 |= $composer2.changed(displaySpeed) ? 8388608 : 4194304;
        }
        // The body runs unless every slot in the 4793491 mask reports unchanged, in which case the
        // whole group is skipped.
        if ($composer2.shouldExecute($dirty2 & 1, ($dirty2 & 4793491) != 4793490)) {
            $composer2.startDefaults();
            int $dirty3;
            // Recomposing with valid defaults keeps the previous values, so only the dirty bits of
            // defaulted slots are cleared.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                $dirty3 = ($default & 16) != 0 ? $dirty2 & -64513 : $dirty2 & -7169;
            } else {
                // On first composition or invalid defaults, unset parameters take 3 for
                // gradientEndArgb, 3 for speedScale, 0.62 for speedSigned and 0.7 for
                // displaySpeed.
                if (defaultModifier) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                // The color parameter always falls back to its default here.
                color = Color2.DEFAULT;
                $dirty3 = $dirty2 & -7169;
                if (($default & 16) != 0) {
                    $dirty3 = $dirty2 & -64513;
                    gradientEndArgb = 3;
                }
                if (defaultSpeedScale) {
                    speedScale = 3;
                }
                if (defaultSpeedSigned) {
                    speedSigned = 0.62f;
                }
                if (defaultDisplaySpeed) {
                    displaySpeed = 0.7f;
                }
            }
            $composer2.endDefaults();
            // The cleaned text is recomputed only when text's slot reads changed (4); otherwise
            // the remembered string is reused.
            boolean invalid$iv = ($dirty3 & 14) == 4;
            Object value$iv = $composer2.rememberedValue();
            if (invalid$iv || value$iv == EmptyValues.EMPTY) {
                value$iv = StringOpsKt.trim(TextCleaner.clean(text)).toString();
                $composer2.updateRememberedValue(value$iv);
            }
            String cleaned = (String) value$iv;
            ImageRequestFactory imageLoader = ScheduledFutureBase.obtain($composer2);
            // The restyled copy is likewise rebuilt only when style's slot reads changed (32).
            boolean invalid$iv2 = ($dirty3 & 112) == 32;
            Object value$iv2 = $composer2.rememberedValue();
            if (invalid$iv2 || value$iv2 == EmptyValues.EMPTY) {
                value$iv2 = TextStyle3.copy(style, 0L, 0L, null, null, null, null, 0L, null, 0, 0L, 131587, 14680063);
                $composer2.updateRememberedValue(value$iv2);
            }
            TextStyle3 textStyle = (TextStyle3) value$iv2;
            // Code 3 centers, 6 or 2 aligns to the end, and any other value to the start, so the
            // default 3 centers the text.
            ConstraintBox.layout(modifier,
                    gradientEndArgb == 3 ? Alignments.CENTER
                            : gradientEndArgb == 6 || gradientEndArgb == 2 ? Alignments.END : Alignments.START,
                    AppUtils2.composableLambda(-2060013831, new StyledTextContent(cleaned, textStyle, speedScale, speedSigned, displaySpeed, color, gradientEndArgb, imageLoader), $composer2),
                    $composer2, (($dirty3 >> 6) & 14) | 3072, 4);
        } else {
            $composer2.skipToGroupEnd();
        }
        // The restart block keeps the resolved arguments so a later recomposition can call
        // StyledText again on its own.
        RestartScope lastOrNull = $composer2.endRestartGroup();
        if (lastOrNull != null) {
            lastOrNull.block = new StyledTextRestart(text, style, modifier, color, gradientEndArgb, speedScale, speedSigned, displaySpeed, $changed, $default);
        }
    }

    /**
     * Lays out the string with the style and returns its width as a whole number converted to
     * float.
     */
    public static final float measureWidth(ImageRequestFactory requestFactory, TextStyle3 textStyle, String fontFamily) {
        // The upper 32 bits of the packed size hold the width.
        return (int) (ImageRequestFactory.loadImage(requestFactory, fontFamily, textStyle, 0L, null, 996).size >> 32);
    }

    /**
     * Scale 1 or more returns style unchanged; below that the font size is always multiplied with
     * its unit bits kept, so 16 at 0.75 becomes 12.
     */
    public static final TextStyle3 copyWithScale(TextStyle3 style, float scale) {
        if (scale >= 1.0f) {
            return style;
        }
        long fontSize = style.span.fontSize;
        TextUnits.checkArithmetic(fontSize);
        long scaledFontSize = TextUnits.pack(TextUnits.valueOf(fontSize) * scale, fontSize & 0xff00000000L);
        long scaledLineHeight = style.paragraph.lineHeight;
        long lineHeightType = scaledLineHeight & 0xff00000000L;
        // Line height is scaled only when its type bits are non-zero, so an unspecified line
        // height stays unspecified.
        if (lineHeightType != 0L) {
            TextUnits.checkArithmetic(scaledLineHeight);
            scaledLineHeight = TextUnits.pack(TextUnits.valueOf(scaledLineHeight) * scale, lineHeightType);
        }
        long letterSpacing = style.span.letterSpacing;
        long letterSpacingType = 0xff00000000L & letterSpacing;
        // Letter spacing is scaled only when its type field is exactly 0x100000000; any other type
        // keeps its value.
        if (letterSpacingType == 4294967296L) {
            TextUnits.checkArithmetic(letterSpacing);
            letterSpacing = TextUnits.pack(TextUnits.valueOf(letterSpacing) * scale, letterSpacingType);
        }
        return TextStyle3.copy(style, 0L, scaledFontSize, null, null, null, null, letterSpacing, null, 0, scaledLineHeight, 0, 16646013);
    }

    /** StyledText under the name the playlist page calls. */
    public static final void render(String text, TextStyle3 style, Modifier2 modifier, long color, int gradientEndArgb, int speedScale,
                                    float speedSigned, float displaySpeed, Composer composer, int changed, int defaults) {
        StyledText(text, style, modifier, color, gradientEndArgb, speedScale, speedSigned, displaySpeed, composer, changed, defaults);
    }
}
