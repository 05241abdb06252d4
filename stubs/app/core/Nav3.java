package app.core;

// Stand-in for Compose's FocusManager under the name HomeScreenKt reads it by (a Marker15, SearchScreenContent's name);
// every FocusNavigator is one.
public interface Nav3 extends Marker15 {
}
