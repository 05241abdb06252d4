package app.core;

// Stand-in for Compose's FocusManager under the name HomeScreenKt reads it by; every FocusNavigator is one.
public interface Nav3 {
}
