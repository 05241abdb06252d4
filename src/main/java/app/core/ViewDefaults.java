/*
 * Static defaults: zero flags, and the platform tap timeout read once at class load.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ViewDefaults {
    public static final int defaultFlags = 0;
    public static final long tapTimeout = ViewConfiguration.getTapTimeout();
}
