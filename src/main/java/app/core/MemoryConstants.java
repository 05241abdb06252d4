/*
 * Loading the class touches Memory.class and sets DEFAULT_FLAGS to 0.
 */
package app.core;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int DEFAULT_FLAGS;

    static {
        Class<Memory> type;
        type = Memory.class;
        DEFAULT_FLAGS = 0;
    }
}
