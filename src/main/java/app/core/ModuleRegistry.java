/*
 * Records module names once each in a shared static set and appends each new name to a
 * comma-separated description that starts as "media3.common".
 */
package app.core;

import java.util.HashSet;

public abstract class ModuleRegistry {

    public static final HashSet loggedModules = new HashSet();
    public static String description = "media3.common";

    public static synchronized void registerModule(String str) {
        // A duplicate name is ignored; registering "x" twice still gives "media3.common, x".
        if (loggedModules.add(str)) {
            description += ", " + str;
        }
    }
}
