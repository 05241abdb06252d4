/*
 * Declares a single no-argument close method with no checked exceptions.
 */
package app.core;

public interface Releasable2 {
    public void close();
}
