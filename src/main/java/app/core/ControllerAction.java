package app.core;

import kotlin.Unit;

/**
 * Kind 19: the Sound section's Equaliser "Open" button. It sends the equaliser destination through
 * the screen's controller, as the player's speed sheet does (DispatchLambda4 kind 11).
 * Built with the player's controller, the player screen's buttons: kind 10 clears what follows the current
 * track ("Clear" in Up next), kind 11 plays or pauses, kind 12 steps the repeat mode off, all, one.
 */
public final class ControllerAction implements ClickAction {
    public final byte kind;
    public final ChartController controller;
    public final PlayerController player;

    public ControllerAction(ChartController controller, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.player = null;
    }

    public ControllerAction(PlayerController player, byte kind) {
        this.kind = kind;
        this.controller = null;
        this.player = player;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10:
                this.player.runOrQueue(new QueueEdit(QueueEdit.CLEAR_AFTER, 0, 0));
                return Unit.INSTANCE;
            case 11:
                this.player.togglePlayback();
                return Unit.INSTANCE;
            case 12: {
                RepeatMode mode = ((CurrentTrackHolder) this.player.state.getValue()).repeatMode;
                RepeatMode next = mode == RepeatMode.OFF ? RepeatMode.ALL : mode == RepeatMode.ALL ? RepeatMode.ONE : RepeatMode.OFF;
                this.player.runOrQueue(new PlayerCommand(next, (byte) 0));
                return Unit.INSTANCE;
            }
            case 19:
                this.controller.dispatchAndReset(EqualiserEffect.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no controller action of kind " + this.kind);
        }
    }
}
