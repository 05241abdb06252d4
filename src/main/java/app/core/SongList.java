package app.core;

/** A list of songs a load works through (LoadContinuation keeps it across a suspension); callers use only the type. */
public class SongList {
}
