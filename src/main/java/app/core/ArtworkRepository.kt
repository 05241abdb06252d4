package app.core

/** The container under the name the artwork fetch (ArtworkFetcher2) takes it by: its app and its HTTP client. */
typealias ArtworkRepository = AppContainer
