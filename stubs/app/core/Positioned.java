package app.core;

// Stand-in for Compose's LayoutCoordinates under the name AutomixPanel reads its pointer state as; LayoutTable is it.
public interface Positioned {
}
