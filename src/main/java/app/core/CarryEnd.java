package app.core;

/**
 * How carrying a track over to its kept copy ended. PlaybackService branches on the ordinal:
 * 0 switches to the copy at the reported position, 1 at the current one, 2 and 3 stop hearing it.
 */
public enum CarryEnd {
    ENDED, MOVED_ON, GAVE_UP, COPY_FAILED
}
