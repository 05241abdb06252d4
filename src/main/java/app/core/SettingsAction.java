/*
 * A click handler whose action byte picks one of six behaviours on the shared host and state
 * value. The two-argument constructor fixes action 5, which falls to the default branch. invoke
 * returns a clamped position for action 0 and Unit for every other action.
 */
package app.core;

import java.util.List;

import kotlin.Unit;

public final class SettingsAction implements ClickAction {
    public final byte action;
    public final AppContainer host;
    public final SettableValue state;

    public SettingsAction(AppContainer host, SettableValue state) {
        this.action = 5;
        this.state = state;
        this.host = host;
    }

    public SettingsAction(AppContainer appContainer, SettableValue value, byte b) {
        this.action = b;
        this.host = appContainer;
        this.state = value;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        Unit unit = Unit.INSTANCE;
        AppContainer host = this.host;
        SettableValue state = this.state;
        switch (b) {
            case 0: {
                // Adds the state's offset to the current position and floors the result at 0:
                // position 3000 with offset -5000 gives -2000, which is returned as 0.
                long position = host.playerController.getPosition() + ((Number) state.getValue()).longValue();
                return position < 0L ? 0L : position;
            }
            case 1:
                // Writes the negation of the current state value, so each click flips the romanise
                // setting.
                host.mediaStore.writeBoolean("romanise", !((Boolean) state.getValue()).booleanValue(), host.mediaStore.romanise);
                return unit;
            case 2:
                host.connections.release(null);
                state.setValue("");
                return unit;
            case 3:
                PlayerScreenKt.seekForward(host, state);
                return unit;
            case 4:
                PlayerScreenKt.seekBackward(host, state);
                return unit;
            default: {
                List items = PlayerScreenKt.playbackSpeeds;
                Long l = (Long) state.getValue();
                if (l != null) {
                    host.playerController.seekTo(l.longValue());
                }
                // Clearing the state to null after seeking makes a repeat click do nothing until a
                // new target is set.
                state.setValue(null);
                return unit;
            }
        }
    }
}
