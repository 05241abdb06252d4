package app.core;

import kotlin.Unit;

/** A song group's actions item (kind 13, DispatchLambda2 kind 14): "Play" queues the group's songs and plays them. */
public final class ActionsLambda implements TriFunction {
    private final PlayerController player;
    private final ActionGroup group;
    private final byte kind;

    public ActionsLambda(PlayerController player, ActionGroup group, byte kind) {
        this.player = player;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Callback onPlay = () -> {
            player.setQueue(group.tracks);
            player.play();
            return Unit.INSTANCE;
        };
        PageParts.row((ComposerImpl) composer, "play:" + group.id, "Play", null, onPlay);
        return Unit.INSTANCE;
    }
}
