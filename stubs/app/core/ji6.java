package app.core;

// Stand-in for Compose's SpanStyle under an obfuscated name: the foreground (a_3), font size (b, a TextUnit),
// weight (c), style (d), synthesis (e), family (f), feature settings (g), letter spacing (h, a TextUnit), baseline
// shift (i), geometric transform (j), locales (k), background colour (l), decoration (m), shadow (n) and draw
// style (o). A TextUnit or colour of 0 and a null mean "unspecified".
public final class ji6 {
    public final jv6 a_3;
    public final long b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final String g;
    public final long h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final long l;
    public final Object m;
    public final Object n;
    public final Object o;

    public ji6(jv6 foreground, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
               String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
               Object localeList, long background, Object textDecoration, Object shadow, Object drawStyle) {
        this.a_3 = foreground;
        this.b = fontSize;
        this.c = fontWeight;
        this.d = fontStyle;
        this.e = fontSynthesis;
        this.f = fontFamily;
        this.g = fontFeatureSettings;
        this.h = letterSpacing;
        this.i = baselineShift;
        this.j = textGeometricTransform;
        this.k = localeList;
        this.l = background;
        this.m = textDecoration;
        this.n = shadow;
        this.o = drawStyle;
    }
}
