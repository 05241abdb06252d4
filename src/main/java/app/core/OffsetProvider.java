/*
 * Contract mapping a ScrollRect, two long sizes and a DrawState to a long.
 */
package app.core;

public interface OffsetProvider {
    long computeOffset(ScrollRect rect, long size, DrawState direction, long contentSize);
}
