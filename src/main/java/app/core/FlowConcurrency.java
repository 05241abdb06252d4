package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowConcurrency {
    public static final int DEFAULT_CONCURRENCY_INDEX;

    static {
        // This is always 0, whatever value the property lookup below returns.
        DEFAULT_CONCURRENCY_INDEX = 0;
        // The property value is read but not kept.
        SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
