/*
 * Returns a FieldLayout for a class and tells whether a class is supported.
 */
package app.core;

public interface TypeRegistry {
	FieldLayout getAdapter(Class cls);

	boolean supportsType(Class cls);
}
