/*
 * Single-method interface exposing one value as an untyped Object.
 */
package app.core;

public interface ValueHolder {
    public Object getValue();
}
