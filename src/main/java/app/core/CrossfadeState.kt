package app.core

/**
 * What the crossfader is doing. A song-end crossfade goes IDLE → LEVELLING (a helper copy of the
 * playing song catches up with the main player) → LEVEL → FADING (the main player moves to the
 * next song and rises while the helper's tail falls). Carrying a late copy in goes CARRY_LOADING →
 * CARRY_LEVELLING → CARRY_FADING (a 400 ms swap) → CARRYING (the helper is heard, the main player
 * follows it muted).
 */
enum class CrossfadeState {
    IDLE, LEVELLING, LEVEL, FADING, CARRY_LOADING, CARRY_LEVELLING, CARRY_FADING, CARRYING;

    companion object {
        /** AutomixLambda's name for the readiness of the playing and the next song. */
        operator fun invoke(current: DeckReadiness, next: DeckReadiness): DeckStates = DeckStates(current, next)
    }
}
