package app.core;

// Stand-in for Compose's SoftwareKeyboardController under the name ActionFunction's search presses hand to
// HomeScreenKt.submitSearch (a Nav2).
public interface SearchContext extends Nav2 {
}
