/*
 * A checked exception type that adds no fields, messages or methods.
 */
package app.core;

public final class InvalidDataException extends Exception {}
