package app.core;

// Stand-in for androidx.compose.ui.text.style.LineHeightStyle as a text style's line-height setting.
public interface FontStyleSpec {
}
