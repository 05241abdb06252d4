package app.core;

// Stand-in for the app's small icon button (icon, description, onClick, modifier, enabled flag, size, tint)
// under the name the player files call: Button's icon button.
public final class SmallButtons {
    private SmallButtons() {
    }

    public static void iconButton(Object icon, String contentDescription, Callback onClick, Modifier2 modifier, boolean active,
                                  float size, Object tint, Composer composer, int changed, int defaults) {
        Button.iconButton(icon, contentDescription, onClick, modifier, size + 16.0F, size, false, active, tint, null, composer, 0, 0);
    }
}
