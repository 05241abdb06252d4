/*
 * FloatState that can also be written, taking any Object through setValue.
 */
package app.core;

public interface SettableValue extends FloatState {
   void setValue(Object value);
}
