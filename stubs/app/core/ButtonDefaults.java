package app.core;

// Stand-in for the placeholder styling of a button-shaped block (the empty states' loading button): its
// background in the given shape; color 0 (defaults bit 4) takes the surface colour.
public final class ButtonDefaults {
    private ButtonDefaults() {
    }

    public static Modifier2 buttonStyle(Modifier2 base, Object shape, Object border, Object colors, long color,
                                        Object content, Object interaction, Composer composer, int changed, int defaults) {
        return Modifiers.background(base, (defaults & 16) != 0 || color == 0L ? Color2.surface : color, shape);
    }
}
