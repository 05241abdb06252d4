package app.core;

/**
 * A media item's metadata (MediaItemData.metadata).
 */
public class MetadataNode {
}
