/*
 * Declares a one-method callback: run takes no arguments and returns nothing.
 */
package app.core;

public interface Completion {
    void run();
}
