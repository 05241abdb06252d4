package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Listen Together room socket's callbacks, by kind: 0 a host's status text and 2 a guest's (each becomes the
 * room state's message), 1 a guest's server frame (a host's "sync" broadcast is applied to the player through
 * MediaTask2's kind 8, the sync handler).
 */
public final class HostCallback implements Function1<Object, Object> {
    public final ConnectionHolder room;
    public final byte kind;

    public HostCallback(ConnectionHolder room, byte kind) {
        this.room = room;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        MutableStateFlow state = (MutableStateFlow) room.stateFlow;
        if (kind != 1) {
            HostInfo info;
            // A room left meanwhile (no state) stays left.
            while ((info = (HostInfo) state.getValue()) != null
                    && !state.compareAndSet(info, HostInfo.withSyncStatus(info, info.connected, info.notFound, (String) value, info.host, 0))) {
            }
            return UnitValue.INSTANCE;
        }
        try {
            JSONObject frame = new JSONObject((String) value);
            JSONObject payload = frame.optJSONObject("payload");
            if ("broadcast".equals(frame.optString("event")) && payload != null && "sync".equals(payload.optString("event"))
                    && state.getValue() != null) {
                SyncRequest sync = SyncRequest.fromJson(payload.getJSONObject("payload"));
                CollectionUtils.launch(room.scope, MainContext.INSTANCE.immediate, new MediaTask2(sync, room, null, (byte) 8), 2);
            }
        } catch (JSONException e) {
            // A frame that is not a sync is no order for the player.
        }
        return UnitValue.INSTANCE;
    }
}
