package app.core;

/** A paint source for text or shapes other than a single colour. */
public interface BrushType {
}
