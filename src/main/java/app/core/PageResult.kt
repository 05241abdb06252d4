package app.core

/** A web page fetched for an import: PageLoaded, PageMissing (404) or PageUnreachable. */
sealed interface PageResult
