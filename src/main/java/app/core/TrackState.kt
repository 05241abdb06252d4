package app.core

/**
 * A track automix may need audio of: the track, and [coldStart] when it is already playing as its
 * audio is asked for (the current song), rather than coming up next.
 */
class TrackState(@JvmField val track: Track, @JvmField val coldStart: Boolean)
