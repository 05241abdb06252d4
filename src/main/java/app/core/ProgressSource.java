package app.core;

/** The owner whose suspended progress step ProgressHolder keeps; the frame reads none of its members. */
public final class ProgressSource {
}
