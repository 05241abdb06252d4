/*
 * Builds the lyrics list for one composition. The stored state is bundled into a single
 * VerseListComposable, which is registered as the item content for every cue index. That content
 * goes with the list state to EffectHelper.lazyColumn, spanning the full width. Taps reach onCue
 * through a small wrapper. The alternates state is passed as a getter, so its value is read when
 * the item asks for it, not when the list is built.
 */
package app.core;

import java.util.List;

/**
 * The lyrics list's body (LyricsVerseLayout.drawLyricsList's container content): a lazy column over the cues, each
 * item a VerseListComposable (a gap marker or a verse with its plain line). The followed line is
 * current, the first sung line active; a tap on a line hands its cue to onCue.
 */
public final class VerseListContent implements ComposeFunction {
    private final ListScrollState listState;
    private final List cues;
    private final int activeIndex;
    private final FloatState activeIndices;
    private final boolean blur;
    private final SettableValue userScrolling;
    private final Clock2 clock;
    private final ComposeFunction onCue;
    private final SettableValue alternates;
    private final ProgressHolder plain;
    private final int currentIndex;
    private final boolean hasAlignedEnd;
    private final boolean holdStill;
    private final ScrollAnimator animator;

    public VerseListContent(ListScrollState listState, List cues, int activeIndex, FloatState activeIndices, boolean blur, SettableValue userScrolling,
                            Clock2 clock, ComposeFunction onCue, SettableValue alternates, ProgressHolder plain, int currentIndex,
                            boolean hasAlignedEnd, boolean holdStill, ScrollAnimator animator) {
        this.listState = listState;
        this.cues = cues;
        this.activeIndex = activeIndex;
        this.activeIndices = activeIndices;
        this.blur = blur;
        this.userScrolling = userScrolling;
        this.clock = clock;
        this.onCue = onCue;
        this.alternates = alternates;
        this.plain = plain;
        this.currentIndex = currentIndex;
        this.hasAlignedEnd = hasAlignedEnd;
        this.holdStill = holdStill;
        this.animator = animator;
    }

    @Override
    public Object invoke(Object boxScope, Object composer, Object changed) {
        // These are copied into locals so the lambdas below capture the values themselves rather
        // than this object.
        ComposeFunction onCue = this.onCue;
        SettableValue alternates = this.alternates;
        kotlin.jvm.functions.Function1<Object, Object> tap = cue -> onCue.invoke(cue);
        // The cue list is passed in two separate argument positions. The plain line's state and
        // alpha are repackaged as an ArtistInfo, and activeIndices is cast to StateValue.
        VerseListComposable item = new VerseListComposable(cues, currentIndex, blur, cues, clock, tap, new ArtistInfo(plain.state, plain.alpha),
                activeIndex, hasAlignedEnd, holdStill, animator, (StateValue) activeIndices, userScrolling, alternates::getValue);
        // The item count is read once, here. The content lambda adds that many items whenever it
        // runs, whatever size the list has by then.
        int count = cues.size();
        // One ItemBuilder of kind 9 stands for all count items, so every index is drawn by the
        // same item composable.
        kotlin.jvm.functions.Function1<Object, Object> content = scope -> {
            ((ComponentScope) scope).children.add(count, new ItemBuilder(null, null, item, (byte) 9));
            return k87.a;
        };
        // The column fills the full width (fraction 1.0) and scrolls through listState, the same
        // state object this class was given.
        EffectHelper.lazyColumn(Padding.fillMaxWidth(ModifierCompanion.instance, 1.0f), listState, null, null, null, null, true, null, content,
                composer, 0, 0);
        return k87.a;
    }
}
