package app.core;

/**
 * What a ResourceManager is attached to and detached from.
 */
public interface Attachable {
}
