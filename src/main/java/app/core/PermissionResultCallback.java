/*
 * Forwards an activity's permission answers, a map, to MainActivity.handlePermissionsResult, with
 * owner cast to MainActivity.
 */
package app.core;

import app.aether.MainActivity;

/** The answer to an activity's permission request; kind 7 hands it to MainActivity. */
public final class PermissionResultCallback implements ComposeFunction {
    public final Object owner;
    public final byte kind;

    public PermissionResultCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object results) {
        // Only kind 7 has a body. Any other kind throws IllegalStateException on every call.
        if (kind != 7) {
            throw new IllegalStateException("PermissionResultCallback kind " + kind + " has no body");
        }
        MainActivity.handlePermissionsResult((MainActivity) owner, (java.util.Map) results);
        return kotlin.Unit.INSTANCE;
    }
}
