package app.core

/**
 * PlayedLambda's kinds 5 and 6 (WrappedCards' song rows): the artwork the resolver finds for the
 * track replaces the row's starting artwork; nothing found leaves it as it is.
 */
suspend fun produceArtwork(state: SettableValue, resolver: MetadataResolver2, track: Track) {
    resolver.fetchArtwork(track)?.let { state.setValue(it) }
}

/**
 * ArtworkLoadTask (PlaylistContent2's artist cards): the artist the resolver finds for the item (its picture,
 * name image and address) replaces the card's cached one; nothing found leaves it as it is.
 */
suspend fun produceArtist(state: SettableValue, resolver: MetadataResolver2, item: QueueItem) {
    resolver.searchArtist(item)?.let { state.setValue(it) }
}
