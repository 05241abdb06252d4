/*
 * Base log handler whose defaults hand back the shared default config and resolver, while publish
 * does nothing.
 */
package app.core;

import java.util.logging.Level;

public abstract class AbstractLogHandler {
    public LogConfig getConfig() {
        return LogConfig.DEFAULT;
    }

    public PackageNameResolver getSink() {
        return DefaultPackageNameResolver.INSTANCE;
    }

    public void publish(String name, Level level, boolean enabled) {
    }
}
