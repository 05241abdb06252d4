/*
 * Memberless interface; implementing it contributes nothing but the type itself.
 */
package app.core;

public interface Tagged22 {
}
