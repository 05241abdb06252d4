/*
 * Single-method interface for a block that runs and returns an Object.
 */
package app.core;

public interface ExecutionBlock {
   Object execute();
}
