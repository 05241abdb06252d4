package app.core;

/** Where a sample stream's read puts the format when the next thing read is a format and not a sample. */
public final class FormatSlot {
}
