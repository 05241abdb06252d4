/*
 * Wraps one playback command as a no-argument callback: the byte given at construction picks which
 * operation invoke runs on the owning PlaybackHost. Codes 0 and 4 release the host and return
 * Unit; every other code acts on its player, queue or selection and returns true.
 */
package app.core;

import kotlin.Unit;

public final class ActionInvoker2 implements Callback {
    public final byte action;
    public final PlaybackHost owner;

    public ActionInvoker2(PlaybackHost playbackHost, byte b) {
        this.action = b;
        this.owner = playbackHost;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PlaybackHost playbackHost = this.owner;
        switch (this.action) {
            case 0:
                CloseUtil.releaseHost(playbackHost);
                return unit;
            case 1:
                playbackHost.player.setEnabled(true);
                return true;
            case 2:
                playbackHost.player.setActive(true);
                return true;
            case 3:
                playbackHost.player.stop();
                return true;
            case 4:
                CloseUtil.releaseHost(playbackHost);
                return unit;
            case 5:
                playbackHost.player.reset();
                return true;
            case 6:
                // Enqueues the timeline's current index on the controller queue reached through
                // the selection's render state.
                playbackHost.selection.renderState.controller.queue.enqueue(playbackHost.timeline.index);
                return true;
            // Every code above 6 lands here: with no selection the host's action flow is started,
            // otherwise the selection's marker is dismissed if one is present.
            default:
                SelectionState selectionState = playbackHost.selection;
                ActionFlow actionFlow = playbackHost.flow;
                if (!selectionState.hasSelection()) {
                    ActionFlow.start(actionFlow);
                } else {
                    Marker15 marker15 = selectionState.marker;
                    if (marker15 != null) {
                        ((DismissibleMarker) marker15).dismiss();
                    }
                }
                return true;
        }
    }
}
