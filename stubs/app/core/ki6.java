package app.core;

// Stand-in for Compose's SpanStyle.fastMerge under an obfuscated name (a): the base style with every value the
// other style specifies (a TextUnit or colour other than 0 or the unspecified colour, a non-null object) put in
// place of the base's; the foreground is the other's when it gives a colour or a brush.
public final class ki6 {
    private ki6() {
    }

    public static ji6 a(ji6 base, long color, BrushType brush, float alpha, long fontSize, Object fontWeight, Object fontStyle,
                        Object fontSynthesis, Object fontFamily, String fontFeatureSettings, long letterSpacing,
                        Object baselineShift, Object textGeometricTransform, Object localeList, long background,
                        Object textDecoration, Object shadow, Object drawStyle) {
        boolean colorGiven = color != 0L && color != ColorValue.unspecified;
        jv6 foreground = base.a_3;
        if (brush != null || colorGiven) {
            foreground = new jv6() {
                @Override
                public long a() {
                    return color;
                }

                @Override
                public BrushType g() {
                    return brush;
                }

                @Override
                public float h() {
                    return alpha;
                }
            };
        }
        return new ji6(foreground,
                fontSize != 0L ? fontSize : base.b,
                fontWeight != null ? fontWeight : base.c,
                fontStyle != null ? fontStyle : base.d,
                fontSynthesis != null ? fontSynthesis : base.e,
                fontFamily != null ? fontFamily : base.f,
                fontFeatureSettings != null ? fontFeatureSettings : base.g,
                letterSpacing != 0L ? letterSpacing : base.h,
                baselineShift != null ? baselineShift : base.i,
                textGeometricTransform != null ? textGeometricTransform : base.j,
                localeList != null ? localeList : base.k,
                background != 0L && background != ColorValue.unspecified ? background : base.l,
                textDecoration != null ? textDecoration : base.m,
                shadow != null ? shadow : base.n,
                drawStyle != null ? drawStyle : base.o);
    }
}
