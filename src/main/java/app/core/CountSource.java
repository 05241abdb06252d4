/*
 * Supplies a single int to callers through getNumber.
 */
package app.core;

public interface CountSource {
    int getNumber();
}
