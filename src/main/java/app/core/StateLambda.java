package app.core;

/**
 * ReelCounterUi's readers of an animated value (arcItemCard): kind 6 answers whether the press flood shows (its
 * animation above 0), the derived state the card keys its flood layer on; kind 7 answers the arc's animated
 * progress, which the card's drawing reads; kind 5 (AnimatedAlpha) a settings toggle row's on progress, which its
 * press indication reads. Kind 2 (PlaylistsScreen) is the playlists slider's liked tile: "Liked"
 * and the count of the liked songs the state holds, opening the Favorites page.
 */
public class StateLambda implements ClickAction, re2 {
    public final ObservedState state;
    public final byte kind;

    public StateLambda(ObservedState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        float value = ((Number) state.getValue()).floatValue();
        if (kind == 6) {
            return value > 0.0F;
        }
        return value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            PlaylistTileLambda.tile(impl, "Liked", ((java.util.List) state.getValue()).size(), FavoritesDestination.INSTANCE);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
