package app.core;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

/**
 * Written here, as no file holds it: Listen Together's room socket, made by SwitchTask for a
 * host (broadcasting) or a guest, and driven by RoomSocketListener. The room server's address is
 * in no file, so it comes from the setting {@value #SETTING} (a system property holding a
 * websocket address such as "ws://localhost:4000/socket/websocket"); without it no socket opens.
 */
public final class HostSocket implements Closeable {
    public static final String SETTING = "aether.roomServer";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String roomId;
    public final boolean broadcasting;
    public final Function1 messageCallback;
    public final Function0 openCallback;
    public final Function1 statusCallback;
    public final String channelTopic;
    public final AtomicInteger attempts = new AtomicInteger();
    public volatile boolean closed;
    private volatile WebSocket socket;

    public HostSocket(String roomId, boolean broadcasting, Function1 messageCallback, Function0 openCallback,
            Function1 statusCallback) {
        this.roomId = roomId;
        this.broadcasting = broadcasting;
        this.messageCallback = messageCallback;
        this.openCallback = openCallback;
        this.statusCallback = statusCallback;
        this.channelTopic = "room:" + roomId;
    }

    public final void start() {
        String server = System.getProperty(SETTING);
        if (closed || server == null || server.trim().isEmpty()) return;
        socket = CLIENT.newWebSocket(new Request.Builder().url(server.trim()).build(), new RoomSocketListener(this));
    }

    /** Opens the socket again, counting the attempt. */
    public final void reconnect() {
        attempts.incrementAndGet();
        start();
    }

    @Override
    public final void close() {
        closed = true;
        WebSocket open = socket;
        if (open != null) open.close(1000, null);
    }
}
