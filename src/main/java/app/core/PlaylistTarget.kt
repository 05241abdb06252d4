package app.core

/** Where an imported playlist is saved: an ExistingPlaylist or a NewPlaylist. */
sealed interface PlaylistTarget
