package app.core;

// Stand-in for androidx.compose.ui.layout.Placeable under the name SectionItems declares a measured child by; PlacedItem is one.
public interface MeasuredItem {
}
