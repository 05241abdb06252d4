package app.core;

import java.util.ArrayList;

/**
 * Text with its span styles, as the clipboard copy (SwitchTask's kind 14) reads it: each styled range and the
 * style it carries. Text made from a plain string carries none (spanStyles is null).
 */
public final class StyledText {
    public final String text;
    public final ArrayList spanStyles;

    public StyledText(String text) {
        this.text = text;
        this.spanStyles = null;
    }

    /** One styled range of the text, start inclusive and end exclusive. */
    public static final class Range {
        public Span item;
        public int start;
        public int end;
    }

    /** A range's style; an unset attribute is null, or the unspecified colour or text unit. */
    public static final class Span {
        public SpanStyle foreground;
        public long background = ColorValue.unspecified;
        public long letterSpacing = TextUnits.UNSPECIFIED;
        public long fontSize = TextUnits.UNSPECIFIED;
        public FontWeight fontWeight;
        public FontSlant fontStyle;
        public Integer fontSynthesis;
        public String fontFeatureSettings;
        public Float baselineShift;
        /** Scale x and skew x. */
        public float[] textGeometricTransform;
        public Integer textDecoration;
        public ShadowSpec shadow;
    }
}
