package app.core;

/** A value that CallbackSink hands to its listener; no caller reads a member of it. */
public final class FrameInfo {
}
