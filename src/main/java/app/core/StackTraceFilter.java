/*
 * Implementations receive a stack trace array and return the array to use in its place.
 */
package app.core;

/**
 * 堆栈过滤
 */
public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
