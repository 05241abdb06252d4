/*
 * Lazily creates one shared AppRegistry with double-checked locking; the volatile field lets
 * callers on the unlocked fast path see a fully built instance.
 */
package app.core;

public final class AppRegistry extends ExecutorBase {
    public static volatile AppRegistry instance;
    public final DefaultTaskExecutor stateHolder = new DefaultTaskExecutor();

    public static AppRegistry getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppRegistry.class) {
            if (instance == null) {
                instance = new AppRegistry();
            }
        }
        return instance;
    }
}
