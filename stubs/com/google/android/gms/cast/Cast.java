// Stand-in for com.google.android.gms.cast.Cast (Play services): the callback a sender registers for one namespace's messages.
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }
}
