/*
 * Single-method source of a value of unspecified type, read through get.
 */
package app.core;

public interface ValueProvider2 {
   Object get();
}
