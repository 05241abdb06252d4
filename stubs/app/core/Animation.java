package app.core;

// Stand-in for Compose runtime and layout helpers under the name the player files call: closing a group then
// adding a spacer, and a remembered mutableFloatStateOf; an instance holds whether the player's reveal animation runs.
public final class Animation {
    /** Whether the player's reveal animation runs (NowPlayingScreen and DispatchThunk kind 4 read it). */
    public final ParcelableState state;

    public Animation(ParcelableState state) {
        this.state = state;
    }

    public static void endWithSpacer(Composer composer, boolean isNode, Modifier2 modifier, float height, Composer sameComposer) {
        MathUtils.closeThenSpacer(composer, isNode, modifier, height, sameComposer);
    }

    /** remember { mutableFloatStateOf(initial) }, for a slot the caller found empty. */
    public static AnimatedFloat mutableFloatState(float initial, Composer composer) {
        AnimatedFloat state = new AnimatedFloat(initial);
        ((ComposerImpl) composer).updateRememberedValue(state);
        return state;
    }
}
