package app.core;

// Stand-in for androidx.compose.runtime.Composer under the name HomeScreenKt's composables take it by; the same
// composer as Composer (every Composer is one).
public interface ComposeContext {
}
