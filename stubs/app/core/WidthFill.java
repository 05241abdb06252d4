package app.core;

// Stand-in for Modifier.fillMaxWidth() under the name the player files call (WidthFill.INSTANCE.applyTo(base)).
public final class WidthFill {
    public static final WidthFill INSTANCE = new WidthFill();

    private WidthFill() {
    }

    public Modifier2 applyTo(Modifier2 base) {
        return Padding.fillMaxWidth(base, 1.0F);
    }
}
