/*
 * Carries one boolean setting change for a session controller, picked by variant, and delivers it
 * in two ways. invoke tells a local listener, while writeTo sends the change to the remote session
 * with the controller's stub and the given sequence number.
 */
package app.core;

import android.os.RemoteException;

public final class ResultDispatcher2 implements RemoteSessionTask, ListenerEvent {
    public final byte variant;
    public final boolean enabled;
    public final SessionController controller;

    public ResultDispatcher2(SessionController controller, boolean enabled, byte variant) {
        this.variant = variant;
        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    public void invoke(Object obj) {
        PlayerEventListener listener = (PlayerEventListener) obj;
        // Variant 0 calls onToggleChanged. Every other variant, 2 included, calls
        // onPlayWhenReadyChanged with the controller's current player info.
        switch (this.variant) {
            case 0:
                listener.onToggleChanged(this.enabled);
                return;
            case 1:
                listener.onPlayWhenReadyChanged(this.controller.playerInfo.value, this.enabled);
                return;
            default:
                listener.onPlayWhenReadyChanged(this.controller.playerInfo.value, this.enabled);
                return;
        }
    }

    @Override
    public void writeTo(RemoteSession session, int sequence) throws RemoteException {
        // Variant 0 sets shuffle mode and 2 sets device mute. Variant 1 and any unknown value set
        // play-when-ready.
        switch (this.variant) {
            case 0:
                session.setShuffleModeEnabled(this.controller.sessionStub, sequence, this.enabled);
                return;
            case 1:
            default:
                session.setPlayWhenReady(this.controller.sessionStub, sequence, this.enabled);
                return;
            case 2:
                session.setDeviceMuted(this.controller.sessionStub, sequence, this.enabled);
                return;
        }
    }
}
