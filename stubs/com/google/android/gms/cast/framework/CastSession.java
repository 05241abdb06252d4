// Stand-in for com.google.android.gms.cast.framework.CastSession (Play services): a connection to one receiver.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.StandInReceiver;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private final CastDevice castDevice;
    private final StandInReceiver receiver;
    private final RemoteMediaClient remoteMediaClient;
    private boolean connected;
    private double volume = 1.0;

    public CastSession(CastDevice castDevice) {
        this(castDevice, null);
    }

    CastSession(CastDevice castDevice, StandInReceiver receiver) {
        this.castDevice = castDevice;
        this.receiver = receiver;
        this.remoteMediaClient = new RemoteMediaClient(receiver);
    }

    /** Sends a message on the app's namespace to the receiver. */
    public void sendMessage(String namespace, String message) {
        if (!connected || receiver == null) throw new IllegalStateException("Not connected to a receiver");
        receiver.message(namespace, message);
    }

    /** Registers the callback for the messages the receiver sends on namespace (the stand-in receiver sends none). */
    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callbacks) {
        if (!connected || receiver == null) throw new IllegalStateException("Not connected to a receiver");
        callbacksByNamespace.put(namespace, callbacks);
    }

    private final java.util.Map<String, Cast.MessageReceivedCallback> callbacksByNamespace = new java.util.concurrent.ConcurrentHashMap<>();

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        if (!connected) throw new IllegalStateException("Not connected to a receiver");
        this.volume = volume;
    }

    /** The session's Cast listeners, as CastManager moves its callback from one session to the next. */
    public final java.util.List<Object> observers = new java.util.concurrent.CopyOnWriteArrayList<>();
}
