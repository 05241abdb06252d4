package app.core;

// Stand-in for androidx.compose.ui.layout.Placeable under the name the measuring files read a measured child by.
public class PlacedItem extends PlacementScope implements MeasuredItem {
}
