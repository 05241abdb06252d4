/*
 * Empty interface with no members, usable only as a type.
 */
package app.core;

public interface Marker8 {
}
