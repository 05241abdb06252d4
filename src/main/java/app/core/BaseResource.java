/*
 * An empty abstract base type with only a public no-argument constructor and no state.
 */
package app.core;

public abstract class BaseResource {
    public BaseResource() {
    }
}
