package app.core;

/** Read by DefaultFactory.getInstance before it creates the instance, so that this class is loaded first. */
public final class e18 {
    public static int a;
}
