/*
 * Single-method callback that receives one event of any type.
 */
package app.core;

public interface Callback5 {
  void onEvent(Object event);
}
