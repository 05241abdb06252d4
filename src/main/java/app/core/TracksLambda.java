package app.core;

import kotlin.Unit;

/** A song group's songs item (kind 10, DispatchLambda2 kind 14): a row per song, a press playing the group from it. */
public final class TracksLambda implements TriFunction {
    private final ActionGroup group;
    private final byte kind;

    public TracksLambda(ActionGroup group, byte kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        PageParts.songs(impl, (ChartController) impl.consume(MainScreenKt.defaultShape), group.tracks, group.id);
        return Unit.INSTANCE;
    }
}
