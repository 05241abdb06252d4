package app.core;

import libcore.io.Memory;

/**
 * DEFAULT_VALUE is always 0. Initializing this class also loads Memory.
 */
public abstract class NativeMemoryConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Resolves the platform Memory class when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }
}
