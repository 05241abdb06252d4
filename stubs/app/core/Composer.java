package app.core;

// Stand-in for androidx.compose.runtime.Composer: the composer every composable function receives.
// The one implementation is ComposerImpl (UiComposerImpl at run time).
public interface Composer extends ComposeContext, ComposerContext, ComposerHandle {
}
