package app.core;

// Stand-in for androidx.compose.runtime.Composer under the name RecomposeUpdater casts its composer to; every Composer is one.
public interface ComposerHandle {
}
