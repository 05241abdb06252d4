package app.core;

// Stand-in for Compose's Modifier.clickable(enabled, label, role, onClick) under the name the overlay bubble calls (= Modifiers.clickable).
public final class ClickableModifiers {
    private ClickableModifiers() {
    }

    public static Modifier2 clickable(Modifier base, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        return Modifiers.clickable(Modifier2.orEmpty((Modifier2) base), enabled, onClickLabel, role, onClick, mask);
    }
}
