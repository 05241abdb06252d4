package app.core;

/**
 * What a glass surface (AutomixPanel) hands on to the surfaces that sample it: the layer its drawing is recorded
 * into, and where the surface lies (its layout coordinates; null while it is detached).
 */
public class PointerTarget {
    public NavigateAction layer;
    public LayoutTable coordinates;

    public void updatePointer(LayoutTable coordinates) {
        this.coordinates = coordinates;
    }
}
