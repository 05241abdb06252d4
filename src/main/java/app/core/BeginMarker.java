/*
 * Initializing begin$ reads BeginSentinel.INSTANCE, so that class is loaded and initialized first.
 */
package app.core;

public interface BeginMarker
{
    boolean begin$ = begin$();

    static boolean begin$()
    {
        BeginSentinel marker = BeginSentinel.INSTANCE;
        return true;
    }
}
