/*
 * Eight player states, declared in order from IDLE through ERROR.
 */
package app.core;

public enum PlayerState4 {
    IDLE,
    LOADING,
    BUFFERING,
    PLAYING,
    PAUSED,
    SEEKING,
    ENDED,
    ERROR
}
