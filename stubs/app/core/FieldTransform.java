package app.core;

// Stand-in for Firestore's array transform base: the element values it is made with, applied to a field's
// previous value to give the new one.
public abstract class FieldTransform {
    public final ElementList values;

    protected FieldTransform(ElementList values) {
        this.values = values;
    }

    public abstract ProtoValue apply(ProtoValue value);
}
