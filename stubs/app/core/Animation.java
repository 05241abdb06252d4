package app.core;

// Stand-in for Compose runtime and layout helpers under the name the player files call: closing a group then
// adding a spacer, and a remembered mutableFloatStateOf; an instance is the now-playing sheet's motion (AnimationHandle),
// whose state says whether the player's reveal animation runs (NowPlayingScreen and DispatchThunk kind 4 read it).
public final class Animation extends AnimationHandle {
    /** The level ActionFunction kind 0 sets from the mix's progress: 1 near either end of a blend, 0 in its middle. */
    public final AnimatedFloat levelState = new AnimatedFloat(0.0f);

    public Animation(PagerState driver) {
        super(driver);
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
