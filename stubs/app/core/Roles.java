package app.core;

// Stand-in for androidx.compose.ui.semantics.Role's companion values under the name the player files use.
public final class Roles {
    public static final Role button = new Role("Button");

    private Roles() {
    }
}
