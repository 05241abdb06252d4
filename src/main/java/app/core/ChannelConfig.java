/*
 * Holds the default channel buffer size from a system property, default 64, bounded 1 to
 * 2147483646.
 */
package app.core;

public final class ChannelConfig
{
    public static final int DEFAULT_BUFFER;
    public static final ChannelConfig INSTANCE;
    
    static {
        INSTANCE = new ChannelConfig();
        DEFAULT_BUFFER = (int)FeedActions.systemProp(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer");
    }
}
