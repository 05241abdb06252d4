/*
 * Single-method factory that turns a ComponentContext into an arbitrary object.
 */
package app.core;

public interface ComponentFactory {
    Object transform(ComponentContext context);
}
