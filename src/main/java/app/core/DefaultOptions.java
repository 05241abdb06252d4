/*
 * Two boolean flags, created once from the shared flag cache when the class loads, both defaulting
 * to false.
 */
package app.core;

public final class DefaultOptions {
    public static final FlaggedValue defaultOptionA;

    public static final FlaggedValue defaultOptionB;

    static {
        final CallbackAdapter2 instance = FlagFactory.flagCache;
        defaultOptionA = instance.createFlag("", false);
        defaultOptionB = instance.createFlag("", false);
    }
}
