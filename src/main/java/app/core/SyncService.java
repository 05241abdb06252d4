/*
 * Binder-style remote interface: it extends IInterface, so implementations must also supply
 * asBinder. Most calls take a j19 session and cover its lifecycle (begin, end, close, release,
 * flush, pause, stop, disconnect), data writes and queries, listener and task registration, and
 * sending bundles or packets; logEvent, retrieveBytes, listEntries and queryByKeys take no
 * session.
 */
package app.core;

import app.core.j19;
import app.core.jk8;
import app.core.nt8;
import app.core.ob8;
import app.core.p38;
import app.core.q78;
import app.core.t18;
import app.core.zu8;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface SyncService extends IInterface {
    void setKeysets(j19 session, List namespaces);

    void logEvent(long timestamp, String message, String event, String action);

    byte[] retrieveBytes(ob8 key, String entry);

    void releaseSession(j19 session);

    List listEntries(String query, String start, String end);

    List queryWithToken(String namespace, String key, j19 session);

    void putData(ob8 dataKey, j19 session);

    void closeSession(j19 session);

    String getClientId(j19 session);

    void startTask(j19 session, nt8 options, jk8 callback);

    void registerListener(j19 session, t18 callback);

    void submit(zu8 request, j19 session);

    void endSession(j19 session);

    void beginSession(j19 session);

    void flush(j19 session);

    void disconnect(j19 session);

    List queryFiltered(String namespace, String key, boolean load, j19 session);

    List queryByKeys(String namespace, String kind, String tag, boolean checkCallerConfig);

    q78 getStatus(j19 session);

    void sendBundle(Bundle bundle, j19 session);

    void sendPacket(p38 packet, j19 session);

    void stop(j19 session);

    void pause(j19 session);
}
