/*
 * Holds connection state built from a Context and ConnectionSettings. The constructor keeps the
 * application context instead of the passed Context, sets a 15000 ms timeout, creates an empty
 * ConnectionListeners and starts in ConnectionState.a. The scanning and connected flags start
 * false and session starts null.
 */
package app.core;

import app.core.ConnectionSession;
import app.core.ConnectionSettings;
import app.core.ConnectionListeners;
import app.core.ConnectionState;

import android.content.Context;

public final class ConnectionManager2 {
    public final Context appContext;
    public final ConnectionSettings settings;
    public boolean scanning;
    public boolean connected;
    public ConnectionSession session;
    public final ConnectionListeners listeners;
    public ConnectionState state;
    public long timeoutMs;

    public ConnectionManager2(Context context, ConnectionSettings settings) {
        this.appContext = context.getApplicationContext();
        this.settings = settings;
        this.timeoutMs = 15000L;
        this.listeners = new ConnectionListeners();
        this.state = ConnectionState.a;
    }
}
