package app.core;

// Stand-in for the owner of a Compose draw block (a layer's content drawn on a Canvas) that ReferenceAdapter kinds 1
// and 2 adapt to (Canvas) -> Unit.
public interface DrawDelegate {
    void draw(DrawScope2 canvas);
}
