/*
 * Abstract BroadcastReceiver base that holds two integer constants, both zero.
 */
package app.core;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
