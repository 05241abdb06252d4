package app.core;

import android.content.Context;

/**
 * One connection of a client to the player; callbacks receive it to tell which session changed.
 * PlayerFactory2 builds one from its config, context, scope and listener; its host decides which
 * session is current (TimeSeekAction).
 */
public class PlayerSession {
    public final PlayerConfig config;
    public final Context context;
    public final SessionScope scope;
    public final SessionListener listener;
    public PlayerSessionHost host;

    public PlayerSession() {
        this(null, null, null, null);
    }

    public PlayerSession(PlayerConfig config, Context context, SessionScope scope, SessionListener listener) {
        this.config = config;
        this.context = context;
        this.scope = scope;
        this.listener = listener;
    }
}
