package app.core;

/**
 * A media item's DRM configuration (MediaItemData.drmConfig).
 */
public final class ItemConfig {
}
