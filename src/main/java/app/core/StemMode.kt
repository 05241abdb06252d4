package app.core

/** Which stems of a song are heard; FULL is the whole mix, untouched. */
enum class StemMode { FULL }
