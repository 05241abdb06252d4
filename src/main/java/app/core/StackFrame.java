/*
 * Lets a frame return another frame, linking frames into a chain.
 */
package app.core;

public interface StackFrame
{
    StackFrame getCallerFrame();
}
