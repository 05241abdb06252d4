/*
 * Declares a Listener subtype with no members of its own.
 */
package app.core;

public interface MediaListener extends Listener {
}
