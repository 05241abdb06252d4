package app.core;

// Stand-in for androidx.compose.ui.semantics.Role: what kind of control an element is (button, switch...).
public final class Role {
    public final String name;

    public Role(String name) {
        this.name = name;
    }
}
