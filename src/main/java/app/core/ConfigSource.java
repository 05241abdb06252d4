/*
 * Marker interface that extends FloatList and declares no members of its own.
 */
package app.core;

public interface ConfigSource extends FloatList {
}
