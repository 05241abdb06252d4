package app.core;

// Stand-in for androidx.compose.ui.text.font.FontWeight's companion values under the name the player files read.
public final class Weight {
    public static final FontWeight regular = FontWeight.NORMAL;
    public static final FontWeight bold = FontWeight.BOLD;

    private Weight() {
    }
}
