/*
 * A Kotlin one-argument function that fills a request builder with two JSON entries. The "client"
 * entry is built by the player client from the stored config and parameter. The "user" entry is an
 * object whose lockedSafetyMode is false.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class UserSafetyAction implements Function1<Object, Object> {
    public final String clientParam;
    public final InnerTubePlayerClient playerClient;
    public final ClientConfig clientConfig;
    public final byte kind;

    /**
     * kind is only stored here; invoke does not read it.
     */
    public UserSafetyAction(InnerTubePlayerClient playerClient, ClientConfig clientConfig, String clientParam, byte kind) {
        this.kind = kind;
        this.playerClient = playerClient;
        this.clientConfig = clientConfig;
        this.clientParam = clientParam;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ActionBuilder2, or the cast throws ClassCastException.
        ActionBuilder2 actionBuilder2 = (ActionBuilder2) obj;
        // put takes the value first and the key second; the client context is rebuilt on every
        // invocation.
        actionBuilder2.put(this.playerClient.buildContext(this.clientConfig, this.clientParam), "client");
        // LinkedHashMap keeps insertion order for the keys of the built object.
        Map map = new LinkedHashMap();
        Boolean bool = Boolean.FALSE;
        // lockedSafetyMode is always false, whatever the stored fields hold.
        map.put("lockedSafetyMode", JsonElementKt.JsonPrimitive(bool));
        actionBuilder2.put(new JsonObject(map), "user");
        // Unit is returned because the function's result is not used beyond completing the call.
        return Unit.INSTANCE;
    }
}
