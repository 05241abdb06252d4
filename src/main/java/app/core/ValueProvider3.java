/*
 * Supplier whose getValue returns any object, extending Valued.
 */
package app.core;

public interface ValueProvider3 extends Valued {
  Object getValue();
}
