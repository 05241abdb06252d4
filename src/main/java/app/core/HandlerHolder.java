/*
 * Holds an Android Handler and a DispatchTarget in two public, mutable fields.
 */
package app.core;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public DispatchTarget state;
}
