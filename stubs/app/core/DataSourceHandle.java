package app.core;

// Stand-in for Compose's SoftwareKeyboardController under the name SearchScreenContent holds it by; Nav2 (HomeScreenKt's
// name) is one.
public interface DataSourceHandle {
}
