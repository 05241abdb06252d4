/*
 * A click action over a PlaylistImporter, chosen by kind. Kind 0 returns the current value of the
 * network's activeState flow as a Boolean. Every other kind resets playlistFlow to ImportIdle.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class OwnerAction implements ClickAction {
    public final byte kind;
    public final PlaylistImporter owner;

    public OwnerAction(PlaylistImporter connectionState, byte b) {
        this.kind = b;
        this.owner = connectionState;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        PlaylistImporter connectionState = this.owner;
        switch (b) {
            case 0:
                Object value = ((ReadOnlyStateFlow) connectionState.network.activeState).flow.getValue();
                // getClass fails with NullPointerException on a null value before the Boolean
                // cast.
                value.getClass();
                return (Boolean) value;
            default:
                Job deferredFetch = connectionState.job;
                // The reset is skipped only while a job exists and is active. A null job or a
                // finished job allows it.
                if (deferredFetch == null || !deferredFetch.isActive()) {
                    connectionState.playlistFlow.setValue(ImportIdle.INSTANCE);
                }
                return UnitResult.INSTANCE;
        }
    }
}
