package app.core;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Written here, as no file holds it: Listen Together's room socket, made by SwitchTask for a
 * host (broadcasting) or a guest, and driven by RoomSocketListener. The room server's address is
 * in no file, so it comes from the setting {@value #SETTING} (a system property holding a
 * websocket address such as "ws://localhost:4000/socket/websocket"); without it no socket opens.
 * The server's frames go to messageCallback; broadcast sends one event to the room's other members.
 */
public final class HostSocket implements Closeable {
    public static final String SETTING = "aether.roomServer";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String roomId;
    public final boolean broadcasting;
    public final Function1 messageCallback;
    /** Run when the server has closed the room for good (five reconnects in a row failed). */
    public final ClickAction closedCallback;
    public final Function1 statusCallback;
    public final String channelTopic;
    public final AtomicInteger attempts = new AtomicInteger();
    public volatile boolean closed;
    /** Set once the server has answered the channel join; broadcasts wait for it. */
    public volatile boolean joined;
    private final AtomicInteger ref = new AtomicInteger(1);
    private volatile WebSocket socket;

    public HostSocket(String roomId, boolean broadcasting, Function1 messageCallback, ClickAction closedCallback,
            Function1 statusCallback) {
        this.roomId = roomId;
        this.broadcasting = broadcasting;
        this.messageCallback = messageCallback;
        this.closedCallback = closedCallback;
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
        joined = false;
        if (attempts.incrementAndGet() > 5) {
            closed = true;
            closedCallback.invoke();
            return;
        }
        start();
    }

    /** A frame from the server: the join's reply opens the room for broadcasts; every frame goes to messageCallback. */
    public final void receive(String text) {
        if (closed) return;
        try {
            if ("phx_reply".equals(new JSONObject(text).optString("event"))) joined = true;
        } catch (JSONException e) {
            return;
        }
        messageCallback.invoke(text);
    }

    /** Sends event with its payload to the room's other members (a Phoenix channel broadcast); false before the join. */
    public final boolean broadcast(String event, JSONObject payload) {
        WebSocket open = socket;
        if (closed || !joined || open == null) return false;
        try {
            JSONObject body = new JSONObject().put("type", "broadcast").put("event", event).put("payload", payload);
            return open.send(new JSONObject().put("topic", channelTopic).put("event", "broadcast").put("payload", body)
                    .put("ref", String.valueOf(ref.incrementAndGet())).toString());
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public final void close() {
        closed = true;
        WebSocket open = socket;
        if (open != null) open.close(1000, null);
    }
}
