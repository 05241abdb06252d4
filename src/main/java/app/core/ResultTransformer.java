/*
 * Converts a value to a result, either alone or with a TransformScope.
 */
package app.core;

public interface ResultTransformer {

    Object transform(Object obj);

    Object transformWith(TransformScope scope, Object obj);
}
