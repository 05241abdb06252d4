/*
 * Callback receiving a string key and value, with a shared DEFAULT CallbackDispatcher created with
 * kind 2.
 */
package app.core;

public interface PairCallback {
    CallbackDispatcher DEFAULT = new CallbackDispatcher((byte) 2);

    void accept(String key, String value);
}
