package app.core;

public interface ModifierTransform {
    Modifier transform(Modifier modifier, Transform transform);
}
