package app.core;

/**
 * The app's shapes: a is the pill (fully rounded ends), b the small rounded corner (icon tiles, text
 * fields), c the card corner. The radii of b and c are not in the code that uses them; 12 and 16 dp were
 * taken, the small one matching the 12px input corners the sign-in page's theme script sets.
 */
public final class BorderColors {
    public static final RoundShape a = RoundShape.CIRCLE;
    public static final CornerShape b = new CornerShape(12.0F);
    public static final CornerShape c = new CornerShape(16.0F);

    private BorderColors() {
    }
}
