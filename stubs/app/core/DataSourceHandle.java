package app.core;

// Stand-in for Compose's SoftwareKeyboardController under the name SearchScreenContent holds it by; Nav2 (HomeScreenKt's
// name) is one, and so a ContentSource (LazyListContent's name for it).
public interface DataSourceHandle extends ContentSource {
}
