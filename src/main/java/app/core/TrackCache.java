package app.core;

/** The track cache a load reads (LoadContinuation keeps it across a suspension); callers use only the type. */
public class TrackCache {
}
