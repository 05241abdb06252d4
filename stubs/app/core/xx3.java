package app.core;

// Stand-in for Compose's DrawScope under its raw name, as InverseTransformScope uses one: b its draw context (a
// g54), w scales what is drawn next by (scaleX, scaleY) about a packed pivot.
public abstract class xx3 {
    public Object b;

    public abstract void w(float scaleX, float scaleY, long pivot);
}
