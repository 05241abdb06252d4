/*
 * Binder interface that reads named boolean, int, long or string flags, each with a fallback
 * default and a source number.
 */
package app.core;

import android.os.IInterface;

interface FlagService extends IInterface {
    boolean getBooleanFlagValue(String name, boolean defaultValue, int source);

    int getIntFlagValue(String name, int defaultValue, int source);

    long getLongFlagValue(String name, long defaultValue, int source);

    String getStringFlagValue(String name, String defaultValue, int source);

    void init(xr2 wrapper);
}
