package app.core;

// Stand-in for Compose's Modifier.clickable(enabled, onClickLabel, role, onClick) under the name the player
// files call; mask bits 1, 2, 4 default enabled (true), the label and the role.
public final class Clickable {
    private Clickable() {
    }

    public static Modifier2 clickableWithOptions(Modifier2 base, boolean enabled, String onClickLabel, Object role, Callback onClick,
                                                 int mask) {
        return Modifier2.clickable(base, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }
}
