/*
 * Declares one method that reports an element count for implementing types.
 */
package app.core;

public interface Sized {
    
    
    public abstract int size();
}
