package app.core;

public final class SharedHolder {
    public static final FlaggedValue empty = ServerTokenHolder.flagCache.lookup("", false);
}
