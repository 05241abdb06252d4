/*
 * Wraps one Bundle plus a type byte and applies that payload in one of three ways. It can be
 * session extras pushed into a connected controller, which rebuilds the button layout and notifies
 * the listener. It can be a payload sent to a peer with an int code. It can be a command rendered
 * against a connection, where the type picks a media-item parse (types 2 to 4) or a
 * playlist-metadata parse (any other value). Parse failures are logged and returned through qs.M
 * instead of propagating.
 */
package app.core;

import app.core.qs;
import app.core.t24;
import app.core.u14;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

public final class MediaSessionCommandStub implements BundleTarget, ResultSender, ItemRenderer {
    public final Bundle bundle;
    public final byte type;

    public MediaSessionCommandStub(Bundle bundle, byte type) {
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public void applyBundle(SessionControllerImpl controllerImpl) {
        SessionController controller = controllerImpl.controller;
        // While the session is not connected the extras are dropped and no listener is called.
        if (!controllerImpl.isSessionConnected()) {
            return;
        }
        // The old layouts are captured before being overwritten so the new layout can be compared
        // with them afterwards.
        ButtonList previousLayout = controllerImpl.buttonLayout;
        ButtonList previousResolvedLayout = controllerImpl.resolvedButtonLayout;
        Bundle bundle = this.bundle;
        controllerImpl.sessionExtras = bundle;
        controllerImpl.buttonLayout = SessionControllerImpl.buildButtonLayout(controllerImpl.preferredButtons, controllerImpl.sessionCommands, controllerImpl.playerCommands, controllerImpl.availablePlayerCommands, bundle);
        // The resolved layout is derived from the buttonLayout just built from the new extras, so
        // this must run after the previous step.
        controllerImpl.resolvedButtonLayout = SessionControllerImpl.resolveButtonLayout(controllerImpl.buttonLayout, controllerImpl.sessionCommands, controllerImpl.sessionExtras, controllerImpl.playerCommands, controllerImpl.availablePlayerCommands, controllerImpl.computeAvailableCommands());
        boolean equals = controllerImpl.buttonLayout.equals(previousLayout);
        controllerImpl.resolvedButtonLayout.equals(previousResolvedLayout);
        // Throws NullPointerException here if the controller is null, before any listener call.
        controller.getClass();
        // The listener calls below require the current thread's looper to be the controller
        // handler's looper.
        StateChecks.verify(Looper.myLooper() == controller.handler.getLooper());
        ControllerListener listener = controller.listener;
        // Extras are always reported, even if the bundle is unchanged; only the unresolved-layout
        // comparison decides whether a layout update follows.
        listener.onSessionExtrasUpdated(controller, bundle);
        if (!equals) {
            listener.onButtonLayoutUpdated();
        }
    }

    @Override
    public void sendResult(PeerId peer, int i) throws RemoteException {
        // The bundle is forwarded unchanged, tagged with the caller's int code.
        peer.send(i, this.bundle);
    }

    @Override
    public Object render(ConnectionManager host, Connection connection, int i) {
        // Types 2, 3 and 4 run identical code: parse a media item for the connection's version and
        // pass it to host.applyItems.
        switch (this.type) {
            case 2: {
                u14 item;
                try {
                    item = u14.b(connection.version, this.bundle);
                } catch (RuntimeException e) {
                    LogHelper.logWarningWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                    return qs.M(e);
                }
                return host.applyItems(connection, DefaultTag.ofItem(item));
            }
            case 3: {
                u14 item;
                try {
                    item = u14.b(connection.version, this.bundle);
                } catch (RuntimeException e2) {
                    LogHelper.logWarningWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e2);
                    return qs.M(e2);
                }
                return host.applyItems(connection, DefaultTag.ofItem(item));
            }
            case 4: {
                u14 item;
                try {
                    item = u14.b(connection.version, this.bundle);
                } catch (RuntimeException e3) {
                    LogHelper.logWarningWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e3);
                    return qs.M(e3);
                }
                return host.applyItems(connection, DefaultTag.ofItem(item));
            }
            default: {
                t24 metadata;
                try {
                    metadata = t24.b(connection.version, this.bundle);
                } catch (RuntimeException e4) {
                    LogHelper.logWarningWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaMetadata", e4);
                    return qs.M(e4);
                }
                // Thread check runs before the player listener's playlist metadata is changed.
                host.checkThread();
                host.playerListener.updatePlaylistMetadata(metadata);
                // Success is reported as CommandResult(0) wrapped by qs.N.
                return qs.N(new CommandResult(0));
            }
        }
    }
}
