package app.core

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
            is Success -> {
                val destination = result.value.destination ?: return Success(null)
                source.resolve(destination) ?: Success(null)
            }
        }
    }
}
