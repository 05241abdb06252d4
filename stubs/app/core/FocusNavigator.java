package app.core;

// Stand-in for Compose's FocusManager under the name the files hold it by: what moves and clears focus among a
// screen's focusable nodes (FocusSearch is the one the screens get).
public interface FocusNavigator extends Nav3, FocusOwner {
}
