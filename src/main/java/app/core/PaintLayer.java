/*
 * A marker interface extending Marker9 that declares no members.
 */
package app.core;

public interface PaintLayer extends Marker9 {
}
