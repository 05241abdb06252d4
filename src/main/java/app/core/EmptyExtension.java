/*
 * Declares a BaseExtension subclass that adds no fields or methods.
 */
package app.core;

public final class EmptyExtension extends BaseExtension {
}
