package app.core;

public final class DefaultOptions {
    public static final FlaggedValue defaultOptionA;

    public static final FlaggedValue defaultOptionB;

    static {
        final CallbackAdapter2 instance = CallbackAdapters.instance;
        defaultOptionA = instance.createRequest("", false);
        defaultOptionB = instance.createRequest("", false);
    }
}
