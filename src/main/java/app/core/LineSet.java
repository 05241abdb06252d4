package app.core;

/** A set of lyric lines in one of its forms; callers use only the type. */
public interface LineSet {
}
