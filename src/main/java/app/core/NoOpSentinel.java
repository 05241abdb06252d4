/*
 * Serializable singleton with no state, shared through INSTANCE.
 */
package app.core;

import java.io.Serializable;

public final class NoOpSentinel implements Serializable {
    public static final NoOpSentinel INSTANCE = new NoOpSentinel();
}
