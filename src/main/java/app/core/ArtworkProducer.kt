package app.core

/**
 * ArtworkLoadTask (PlaylistContent2's artist cards): the artist the resolver finds for the item (its picture,
 * name image and address) replaces the card's cached one; nothing found leaves it as it is.
 */
suspend fun produceArtist(state: SettableValue, resolver: MetadataResolver2, item: QueueItem) {
    resolver.searchArtist(item)?.let { state.setValue(it) }
}

/**
 * ArtistStatsProducer (the Profile page's artist items, which the Export Card reads its first artist from): each top
 * artist's name with its picture, which the resolver looks up only while the artist-art setting is on (the names
 * come first, so the card doesn't wait for the look-ups).
 */
suspend fun produceArtistItems(state: SettableValue, artists: Iterable<*>, artistArt: Boolean, resolver: MetadataResolver2) {
    state.setValue(artists.map { AccountTarget((it as QueueItem).name, null) })
    if (artistArt) state.setValue(artists.map { AccountTarget((it as QueueItem).name, resolver.resolve(it).source) })
}
