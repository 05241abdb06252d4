package app.core

/**
 * ArtworkLoadTask (PlaylistContent2's artist cards): the artist the resolver finds for the item (its picture,
 * name image and address) replaces the card's cached one; nothing found leaves it as it is.
 */
suspend fun produceArtist(state: SettableValue, resolver: MetadataResolver2, item: QueueItem) {
    resolver.searchArtist(item)?.let { state.setValue(it) }
}
