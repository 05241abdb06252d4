/*
 * Empty final class that declares no fields or methods beyond Object's.
 */
package app.core;

public final class UiPlaceholder {
}
