/*
 * At class load, the default FlagStore is wrapped in a FlagSourceConfig inside a ValueSpec, kept
 * as flagCache, and the server-token RemoteFlag is registered on that same spec; getServerToken
 * reads that flag as a String.
 */
package app.core;

public abstract class FlagFactory
{
    public static final CallbackAdapter2 flagCache;

    public static final RemoteFlag serverTokenFlag;

    /**
     * Set to null at load; getServerToken reads the flag, not this field.
     */
    public static volatile String serverToken;

    /** The flag factory FlagProvider reads this group's measurement flags by. */
    public static final BooleanFlags delegate = BooleanFlags.FACTORY;

    public static String getServerToken()
    {
        return (String)FlagFactory.serverTokenFlag.get();
    }

    static
    {
        FlagStore p = FlagStore.DEFAULT;
        int code = FlagConfig.CODE;
        FlagMode dialect = FlagMode.DEFAULT;
        FlagSourceConfig flagSource = new FlagSourceConfig(p, true, dialect);
        ValueSpec cache = new ValueSpec();
        cache.source = flagSource;
        flagCache = new CallbackAdapter2(cache);

        serverTokenFlag = new RemoteFlag("__phenotype_server_token", cache, "");
        serverToken = null;
    }
}
