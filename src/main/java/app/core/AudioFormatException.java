/*
 * Checked exception type with no fields, message or behavior of its own.
 */
package app.core;

public final class AudioFormatException extends Exception {
}
