/*
 * A checked exception that adds nothing to what Exception itself holds.
 */
package app.core;

public final class AppException extends Exception {
}
