/*
 * Empty final class with no members; only its type is usable.
 */
package app.core;

public final class Marker5 {
}
