package app.core

/** Where automix is in a transition: idle between songs, fading one into the next, or bailing out of a mix. */
enum class AutomixPhase { IDLE, FADING, BAILING }
