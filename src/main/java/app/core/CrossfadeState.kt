package app.core

/** What the crossfader is doing: nothing, or loading a late copy to carry the playing song over to. */
enum class CrossfadeState { IDLE, CARRY_LOADING }
