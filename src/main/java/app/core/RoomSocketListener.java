/*
 * Drives a HostSocket room from WebSocket events. On open it resets the retry counter, reports
 * status and joins the room's channel. Text messages are passed to the room. A closing handshake
 * triggers a reconnect unless the room is closed or the close was normal.
 */
package app.core;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomSocketListener extends WebSocketListener {
    public final HostSocket room;

    public RoomSocketListener(HostSocket room) {
        this.room = room;
    }

    public final void onSocketOpen(WebSocket socket, Response response) throws JSONException {
        // A room already marked closed ignores the opened socket and sends no join.
        if (room.closed) return;
        room.attempts.set(0);
        room.statusCallback.invoke(room.broadcasting
                ? StringFormat.format("Room ", room.roomId, " live! Broadcasting.")
                : "Connected! Waiting for host…");

        // The join message carries the room topic, event phx_join, a config with broadcast.self
        // set to false, and a fixed ref "1".
        JSONObject join = new JSONObject();
        join.put("topic", room.channelTopic);
        join.put("event", "phx_join");
        JSONObject payload = new JSONObject();
        JSONObject bcast = new JSONObject();
        bcast.put("self", false);
        JSONObject config = new JSONObject();
        config.put("broadcast", bcast);
        payload.put("config", config);
        join.put("payload", payload);
        join.put("ref", "1");
        String msg = join.toString();
        msg.getClass();
        socket.send(msg);
    }

    @Override
    public final void onOpen(WebSocket socket, Response response) {
        // JSONException is checked, so onOpen wraps it in an unchecked IllegalStateException.
        try {
            onSocketOpen(socket, response);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onMessage(WebSocket socket, String text) {
        room.receive(text);
    }

    @Override
    public final void onClosing(WebSocket socket, int code, String reason) {
        onSocketClosing((RealWebSocket) socket, code, reason);
    }

    public final void onSocketClosing(RealWebSocket socket, int code, String reason) {
        socket.getClass();
        // Code 1000 is the standard normal closure, so only abnormal closes of a room still open
        // lead to a reconnect.
        if (!room.closed && code != 1000) {
            room.reconnect();
        }
    }
}
