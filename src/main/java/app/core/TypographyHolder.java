/*
 * Holds one shared TypographySpec, built at class load from the standard type scale and the value
 * 6.
 */
package app.core;

public final class TypographyHolder {

    public static final TypographySpec typography;

    static {
        TypeScale typeScale = TypeScales.standard;
        TypographySpec spec = new TypographySpec(typeScale, 6);

        typography = spec;
    }
}
