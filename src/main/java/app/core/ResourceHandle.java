/*
 * Handle exposing a single close method and no other operation.
 */
package app.core;

public interface ResourceHandle {
   void close();
}
