/*
 * Empty final class whose only role is implementing the TagMarker interface.
 */
package app.core;

public final class EmptyMarker4 implements TagMarker {
}
