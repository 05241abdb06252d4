package app.core;

/**
 * An item of a music API shelf or result list (song, album, artist, playlist...).
 */
public interface ItemRef extends ItemRaw {
}
