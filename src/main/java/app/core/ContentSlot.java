/*
 * Subtype of BaseFunction that declares no members of its own.
 */
package app.core;

public interface ContentSlot extends BaseFunction {
}
