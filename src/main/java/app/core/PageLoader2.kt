package app.core

/** What PageLoader2 gives: the page a track leads to (a Feed or PlaylistData), or Success(null) when there is none. */
typealias LoadResult = Outcome<Any?>

class PageLoader2(
    private val repository: AppContainer,
    private val request: Track
) {
    suspend operator fun invoke(): LoadResult {
        // Every miss (no source, load error, no destination, unresolved destination) yields
        // Success(null), so ErrorResult never escapes.
        val source = repository.dataSources.findSource(request.trackId) ?: return Success(null)

        return when (val result = source.load(request)) {
            is ErrorResult -> Success(null)
            is ErrorOutcome -> Success(null)
            is Success -> {
                val destination = result.value.destination ?: return Success(null)
                source.resolve(destination) ?: Success(null)
            }
        }
    }
}
