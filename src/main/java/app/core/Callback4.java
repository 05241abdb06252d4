/*
 * Single-method callback that receives one untyped value through invoke.
 */
package app.core;

public interface Callback4 {
   void invoke(Object value);
}
