package app.core;

import app.core.en4;

public abstract class FlowConcurrency {
    public static final int DEFAULT_CONCURRENCY_INDEX;

    static {
        // This is always 0, whatever value the property lookup below returns.
        DEFAULT_CONCURRENCY_INDEX = 0;
        // The property value is read but not kept.
        en4.F(16L, 1L, 2147483647L, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
