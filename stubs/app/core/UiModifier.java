package app.core;

// Stand-in for androidx.compose.ui.Modifier under the name HomeScreenKt and BootScreen take it by: every
// Modifier2 is one; the modifier functions they call take it and read it as the Modifier2 it is.
public interface UiModifier extends Modifier {
}
