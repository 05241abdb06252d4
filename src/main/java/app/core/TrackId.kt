package app.core

/** Identity of a track as the player and the app's environment pass it around (the media id). */
data class TrackId(val value: String) {
    /** The value under the name AutomixLambda kind 29 reads a download key's by. */
    val id: String get() = value
}
