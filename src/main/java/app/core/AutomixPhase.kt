package app.core

/**
 * Where automix is: idle between songs, arming a mix (the incoming deck readies before the fade
 * window), fading one song into the next, fading the next song in after a simple fade, bailing
 * out of a mix, arming a loop mix, or finishing a mix (AutomixLambda kind 9 ticks each by its ordinal).
 */
enum class AutomixPhase { IDLE, ARMING, FADING, FADE_IN, BAILING, LOOP_ARMING, FINISHING }
