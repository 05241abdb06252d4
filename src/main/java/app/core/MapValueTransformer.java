package app.core;

/** Turns a map entry's value into the value a TransformingMap shows for it (k takes the key and the value). */
public interface MapValueTransformer {
    Object k(Object key, Object value);
}
