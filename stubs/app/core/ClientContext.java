package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Play services' connection of one API's client, as a listener call reads it: the client and the
// listeners registered on it, by their IdentityKey.
public final class ClientContext {
    public final ApiClient session;
    public final Map registry = new HashMap();

    public ClientContext(ApiClient session) {
        this.session = session;
    }
}
