package app.core;

/**
 * The owner a ResourceManager is created for.
 */
public interface ResourceOwner {
}
