package app.core;

/**
 * One connection of a client to the player; callbacks receive it to tell which session changed.
 */
public class PlayerSession {
}
