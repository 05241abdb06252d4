package app.core;

/** Receives the format read from a stream; callers use only the type. */
public final class FormatCarrier {
}
