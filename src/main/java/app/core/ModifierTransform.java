/*
 * Single-method interface that maps a Modifier2 and a Transform to a new Modifier2.
 */
package app.core;

public interface ModifierTransform {
    Modifier2 transform(Modifier2 modifier, Transform transform);
}
