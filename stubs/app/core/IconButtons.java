package app.core;

// Stand-in for an icon button (IconButton with an Icon) under the name the equaliser page calls.
public final class IconButtons {
    private IconButtons() {
    }

    /** button(icon, contentDescription, onClick, modifier, filled, iconSize, tint, composer, changed, defaults). */
    public static void button(Object icon, String contentDescription, Callback onClick, Object modifier, boolean filled, float iconSize,
                              Object tint, Object composer, int changed, int defaults) {
        Button.iconButton(icon, contentDescription, onClick, modifier, 40.0F, iconSize, filled, false, tint, null, (Composer) composer, changed, defaults);
    }
}
