package app.core;

/** Character classes the romanizer tells apart. */
public final class Loader {
    private Loader() {
    }

    /** Hangul syllables, jamo or compatibility jamo. */
    public static boolean isHangul(char ch) {
        return ('\uac00' <= ch && ch < '\ud7a4') || ('\u1100' <= ch && ch < '\u1200') || ('\u3130' <= ch && ch < '\u3190');
    }

    /** CJK ideographs, which are romanized one character (one syllable) at a time. */
    public static boolean needsSingleCharTransliteration(char ch) {
        return ('\u4e00' <= ch && ch < '\ua000') || ('\u3400' <= ch && ch < '\u4dc0') || ('\uf900' <= ch && ch < '\ufb00');
    }

    /** Rect(offset, size): the rectangle at the packed offset with the packed size (x or width high, y or height low). */
    public static PxRect create(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new PxRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) (size & 0xffffffffL)));
    }

    /** The delay that a coroutine context's dispatcher offers for timeouts (kotlinx's context delay; its default when the dispatcher has none). */
    public static kotlinx.coroutines.Delay delayOf(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.DelayKt.getDelay(context);
    }

    /** A loading spinner in a row of the given height (HomeScreenKt's search results while they load). */
    public static void spinner(Modifier2 modifier, float height, Composer composer, int changed, int defaults) {
        Drawing.spinner(Padding.height(Padding.fillMaxWidth(Modifier2.orEmpty(modifier), 1.0F), height), 0, 0.0F, 0L, null, composer, 0, 0);
    }

    /** A list item holding the loading spinner, its height a share (fraction) of 480 dp (DispatchLambda2 kind 14's phone page). */
    public static void fillerItem(ComponentScope scope, float fraction, int flags) {
        kotlin.jvm.functions.Function3 content = (itemScope, composer, changed) -> {
            spinner(null, 480.0F * fraction, (Composer) composer, 0, 1);
            return kotlin.Unit.INSTANCE;
        };
        ComponentScope.addChild(scope, null, content, 1);
    }

    /** Compose's AnimationState.animateTo(targetValue, animationSpec, sequentialAnimation, block) for an Animatable (its continuation, then the defaults mask). */
    public static Object animate(Animatable2 state, float targetValue, Object spec, boolean sequential, Object block,
            kotlin.coroutines.Continuation continuation, int defaults) {
        return Animatable2.animate(state, targetValue, spec, null, block, continuation, 4 | (block == null ? 8 : 0));
    }

    /** Compose's animate(initialValue, targetValue, animationSpec, block) as a hand-written body calls it (its continuation, then the defaults mask). */
    public static Object animateTo(float initialValue, float targetValue, Object spec, kotlin.jvm.functions.Function2 block,
            kotlin.coroutines.Continuation continuation, int defaults) {
        return Animations.INSTANCE.animateTo(initialValue, targetValue, spec, block, continuation);
    }
}
