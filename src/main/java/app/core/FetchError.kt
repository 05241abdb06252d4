package app.core

/**
 * Why fetching a stream or a page failed. The same kind of value the import steps report
 * (ImportStep), under the name the fetch code gives it.
 */
typealias FetchError = ImportStep
