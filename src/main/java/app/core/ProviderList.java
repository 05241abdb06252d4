package app.core;

/**
 * A media item's external ids by provider, kept as its metadata (MediaItemData).
 */
public final class ProviderList extends MetadataNode {
}
