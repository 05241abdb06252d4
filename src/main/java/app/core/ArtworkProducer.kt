package app.core

/**
 * PlayedLambda's kinds 5 and 6 (WrappedCards' song rows): the artwork the resolver finds for the
 * track replaces the row's starting artwork; nothing found leaves it as it is.
 */
suspend fun produceArtwork(state: SettableValue, resolver: MetadataResolver2, track: Track) {
    resolver.fetchArtwork(track)?.let { state.setValue(it) }
}
