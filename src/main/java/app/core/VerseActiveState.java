/*
 * Keeps every argument of one drawVerseItem call so the verse item can be composed again. Invoke
 * passes the arguments back unchanged and in the same order, along with the composer it is given.
 * Nothing is computed here. The stored changed flags are the only value altered before the call.
 */
package app.core;

/** LyricsVerseLayout.drawVerseItem's restart block: composes the verse item again with the same arguments. */
public final class VerseActiveState implements re2 {
    private final int index;
    private final SubtitleCue currentCue;
    private final SubtitleCue nextCue;
    private final TextStyle3 tailStyle;
    private final StateValue userScaleState;
    private final Clock2 currentTime;
    private final boolean focusedBoost;
    private final boolean forceDimmed;
    private final int activeIndex;
    private final boolean rtl;
    private final boolean scrollCacheReady;
    private final boolean autoEmphasis;
    private final boolean updateCacheAfterActiveAnimation;
    private final Callback seekToTime;
    private final Modifier2 gapBackground;
    private final ScrollAnimator timerJob;
    private final kotlin.jvm.functions.Function1 tailHeight;
    /**
     * The flags from the first composition. Invoke sets their lowest bit and passes them through
     * VoiceFilter.updateChangedFlags rather than reusing them as stored.
     */
    private final int changed;

    public VerseActiveState(int index, SubtitleCue currentCue, SubtitleCue nextCue, TextStyle3 tailStyle, StateValue userScaleState, Clock2 currentTime,
                            boolean focusedBoost, boolean forceDimmed, int activeIndex, boolean rtl, boolean scrollCacheReady, boolean autoEmphasis,
                            boolean updateCacheAfterActiveAnimation, Callback seekToTime, Modifier2 gapBackground, ScrollAnimator timerJob,
                            kotlin.jvm.functions.Function1 tailHeight, int changed) {
        this.index = index;
        this.currentCue = currentCue;
        this.nextCue = nextCue;
        this.tailStyle = tailStyle;
        this.userScaleState = userScaleState;
        this.currentTime = currentTime;
        this.focusedBoost = focusedBoost;
        this.forceDimmed = forceDimmed;
        this.activeIndex = activeIndex;
        this.rtl = rtl;
        this.scrollCacheReady = scrollCacheReady;
        this.autoEmphasis = autoEmphasis;
        this.updateCacheAfterActiveAnimation = updateCacheAfterActiveAnimation;
        this.seekToTime = seekToTime;
        this.gapBackground = gapBackground;
        this.timerJob = timerJob;
        this.tailHeight = tailHeight;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The argument order must match drawVerseItem's parameters exactly. Many of them share a
        // type (eight booleans, and two SubtitleCue values), so a swapped pair would still
        // compile. The second invoke argument is ignored.
        LyricsVerseLayout.drawVerseItem(index, currentCue, nextCue, tailStyle, userScaleState, currentTime, focusedBoost, forceDimmed, activeIndex, rtl,
                scrollCacheReady, autoEmphasis, updateCacheAfterActiveAnimation, seekToTime, gapBackground, timerJob, tailHeight, (Composer) composer,
                VoiceFilter.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
