package app.core;

// Stand-in for Compose's Placeable as a layout step's measure answers it: the step itself (LayoutCoordinator is one).
public interface PlacedElement {
}
