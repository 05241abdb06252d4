package app.core

/**
 * Hands [request], or a wrapper of it chosen by [mode], to the fetcher of [owner]
 * when it has one.
 */
private suspend fun sourceFetchJob(
    mode: Int,
    owner: Source2,
    request: LongValue,
) {
    val fetcher = owner.fetcher
    // Modes 0 and 1 share FetchRequestA; any other mode except 2 gets FetchRequestB. A null
    // fetcher makes every mode do nothing.
    when (mode) {
        0, 1 -> fetcher?.fetch(FetchRequestA(request))
        2 -> fetcher?.fetch(request)
        else -> fetcher?.fetch(FetchRequestB(request))
    }
}

/** [sourceFetchJob] as a launched body: the clickable [owner] reports [request]'s end by [mode]. */
class SourceFetchJob(
    private val owner: Source2,
    private val request: LongValue,
    completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Byte,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sourceFetchJob(mode.toInt(), owner, request)
}
