package app.core;

// Stand-in for androidx.compose.ui.unit.LayoutDirection under the name the files use.
public enum DrawState {
    Ltr,
    Rtl
}
