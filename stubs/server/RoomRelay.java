// Stand-in for the Listen Together room server (a Realtime websocket speaking Phoenix channels): joins, replies and relays broadcasts to a room's other members, on this machine.
package server;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each frame is a Phoenix message {topic, event, payload, ref}. "phx_join" puts the socket in the topic (its
 * payload's config.broadcast.self says whether its own broadcasts come back to it) and is answered with a
 * "phx_reply" of status ok, as are "heartbeat" and "phx_leave"; a "broadcast" from a member goes to the topic's
 * other members unchanged. A socket that closes leaves every topic. Start: {@code RoomRelay.serve(port)}.
 */
public final class RoomRelay extends WebSocketServer {
    /** Each topic's members, with whether a member hears its own broadcasts. */
    private final Map<String, Map<WebSocket, Boolean>> topics = new ConcurrentHashMap<>();

    private RoomRelay(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** A relay listening on port (0: a free one) of this machine; returns once it accepts sockets. */
    public static RoomRelay serve(int port) throws InterruptedException {
        RoomRelay relay = new RoomRelay(port);
        relay.start();
        synchronized (relay) {
            while (!relay.started && relay.failure == null) {
                relay.wait(100);
            }
        }
        if (relay.failure != null) {
            throw new IllegalStateException("room relay did not start on port " + port, relay.failure);
        }
        return relay;
    }

    private volatile boolean started;
    private volatile Exception failure;

    @Override
    public synchronized void onStart() {
        started = true;
        notifyAll();
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        if (socket == null) {
            synchronized (this) {
                failure = e;
                notifyAll();
            }
        }
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        for (Map<WebSocket, Boolean> members : topics.values()) {
            members.remove(socket);
        }
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JSONObject frame;
        try {
            frame = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        String topic = frame.optString("topic");
        String event = frame.optString("event");
        JSONObject payload = frame.optJSONObject("payload");
        switch (event) {
            case "phx_join": {
                JSONObject config = payload == null ? null : payload.optJSONObject("config");
                JSONObject broadcast = config == null ? null : config.optJSONObject("broadcast");
                boolean self = broadcast != null && broadcast.optBoolean("self", false);
                topics.computeIfAbsent(topic, t -> new ConcurrentHashMap<>()).put(socket, self);
                reply(socket, topic, frame.opt("ref"));
                break;
            }
            case "phx_leave": {
                Map<WebSocket, Boolean> members = topics.get(topic);
                if (members != null) {
                    members.remove(socket);
                }
                reply(socket, topic, frame.opt("ref"));
                break;
            }
            case "heartbeat":
                reply(socket, topic, frame.opt("ref"));
                break;
            case "broadcast": {
                Map<WebSocket, Boolean> members = topics.get(topic);
                // Only a member of the topic may broadcast to it.
                if (members == null || !members.containsKey(socket)) {
                    break;
                }
                try {
                    String relayed = new JSONObject().put("topic", topic).put("event", "broadcast")
                            .put("payload", payload == null ? new JSONObject() : payload).put("ref", JSONObject.NULL).toString();
                    for (Map.Entry<WebSocket, Boolean> member : members.entrySet()) {
                        if ((member.getKey() != socket || member.getValue()) && member.getKey().isOpen()) {
                            member.getKey().send(relayed);
                        }
                    }
                } catch (JSONException e) {
                    // A payload that cannot be written again is not relayed.
                }
                break;
            }
            default:
                break;
        }
    }

    private static void reply(WebSocket socket, String topic, Object ref) {
        try {
            socket.send(new JSONObject().put("topic", topic).put("event", "phx_reply")
                    .put("payload", new JSONObject().put("status", "ok").put("response", new JSONObject()))
                    .put("ref", ref == null ? JSONObject.NULL : ref).toString());
        } catch (JSONException e) {
            // The reply is plain JSON; nothing to answer otherwise.
        }
    }
}
