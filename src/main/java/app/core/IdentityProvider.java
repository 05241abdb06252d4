/*
 * Contract for a session id, token fetches returned as a Task, and token-change listeners.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public interface IdentityProvider {
    void addIdTokenListener(TokenChangeListener listener);

    Task fetchToken(boolean forceRefresh);

    String getSessionId();
}
