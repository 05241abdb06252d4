package app.core;

/** How carrying a song over to a late copy ended; PlaybackService branches on the ordinal. */
public enum CarryEnd {
    /** The carried song reached its crossfade: switch at the helper's position. */
    ENDED,
    /** Stopped while paused: the copy goes in now at the current position. */
    PAUSED,
    /** Stopped while playing (handoff or shutdown): the copy is no longer heard. */
    STOPPED,
    /** A crossfade blocker came up (bit-perfect route, sleep at song end, cast): no longer heard. */
    BLOCKED,
    /** Loading or levelling took too long: the copy waits for a later switch. */
    GAVE_UP,
    /** The helper failed to play the copy: the copy is dropped. */
    COPY_FAILED,
    /** The main player moved to another item. */
    MOVED_ON,
    /** Too little of the song was left to finish the carry: the copy waits for a later switch. */
    LATE,
}
