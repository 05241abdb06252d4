/*
 * The four kinds of playable media item, in declaration order.
 */
package app.core;

public enum MediaKind {
    SONG, MUSIC_VIDEO, VIDEO, EPISODE
}
