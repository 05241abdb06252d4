package app.core;

import app.core.b75;
import app.core.cf7;
import app.core.df7;
import app.core.ConnectionState;

import android.content.Context;

public final class ConnectionManager2 {
    public final Context appContext;
    public final cf7 settings;
    public boolean scanning;
    public boolean connected;
    public b75 session;
    public final df7 listeners;
    public ConnectionState state;
    public long timeoutMs;

    public ConnectionManager2(Context context, cf7 settings) {
        // Keeping the application context avoids holding on to a shorter-lived context that was
        // passed in. The timeout starts at 15000 ms.
        this.appContext = context.getApplicationContext();
        this.settings = settings;
        this.timeoutMs = 15000L;
        this.listeners = new df7();
        this.state = ConnectionState.a;
    }
}
