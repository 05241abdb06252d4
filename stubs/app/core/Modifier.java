package app.core;

// Stand-in for androidx.compose.ui.Modifier under the name some files declare modifiers with; every Modifier2
// is one.
public interface Modifier {
}
