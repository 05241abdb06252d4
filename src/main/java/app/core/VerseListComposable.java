/*
 * Composes one lyric line at index i of a list. From the line's distance to currentIndex it picks
 * step values from LyricsVerseLayout's arrays, then animates a blur and an alpha from them. Timed
 * cues are drawn with drawVerseGap, ending at the next line's start time. Other cues are drawn
 * with drawVerseItem, together with a cue derived either from an alternate in verseLists or from
 * an artist name. Click handlers and derived cues are remembered in the composer and rebuilt only
 * when their inputs change. Each startReplaceGroup is matched by an end call.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerseListComposable implements ComposeFunction {
    public final List verses;
    public final int currentIndex;
    public final boolean dimmed;
    public final List lines;
    public final Clock2 clock;
    public final Function1 showCover;
    public final ArtistInfo artistInfo;
    public final int startIndex;
    public final boolean activeFlag;
    public final boolean onTap;
    public final ScrollAnimator layoutStyle;
    public final StateValue activeIndices;
    public final SettableValue style;
    public final StateValue verseLists;

    public VerseListComposable(List list, int i, boolean z, List list2, Clock2 clock2, Function1 function1, ArtistInfo artistInfo, int i2, boolean z2, boolean z3, ScrollAnimator layoutStyle, StateValue stateValue, SettableValue settableValue, StateValue stateValue2) {
        this.verses = list;
        this.currentIndex = i;
        this.dimmed = z;
        this.lines = list2;
        this.clock = clock2;
        this.showCover = function1;
        this.artistInfo = artistInfo;
        this.startIndex = i2;
        this.activeFlag = z2;
        this.onTap = z3;
        this.layoutStyle = layoutStyle;
        this.activeIndices = stateValue;
        this.style = settableValue;
        this.verseLists = stateValue2;
    }

    @Override
    public final Object composeVerseItem(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        int i3;
        // The bits under mask 6 describe the item scope. If the caller gave none, the composer is
        // asked: 4 means changed and 2 means unchanged.
        if ((i2 & 6) == 0) {
            i3 = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // The bits under mask 48 do the same for the index: 32 means changed and 16 means
        // unchanged.
        if ((i2 & 48) == 0) {
            i3 |= ((ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // 147 covers bits 1, 2, 16 and 128. z is false only when both inputs are marked unchanged,
        // bit 128 is set and bit 1 is clear; shouldExecute uses this to decide between running the
        // body and skipping the group.
        boolean z = (i3 & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i3 & 1, z)) {
            SubtitleCue subtitleCue = (SubtitleCue) this.verses.get(i);
            // Keeps both parameters' flag fields, bits 2 to 64, for passing down to drawVerseItem.
            int i4 = i3 & 126;
            composerImpl.startReplaceGroup(1903673546);
            int i8 = this.currentIndex;
            // A signed offset from the current line; a negative currentIndex gives 0 for every
            // line. Example: currentIndex 5 and i 3 give -2.
            int distance = i8 < 0 ? 0 : i - i8;
            float[] alphaSteps = LyricsVerseLayout.sizeScaleSteps;
            alphaSteps.getClass();
            // Clamps the absolute distance to the last index of sizeScaleSteps. Example: distance
            // -7 with a 4-entry array gives step 3.
            int step = Math.min(Math.abs(distance), alphaSteps.length - 1);
            boolean contains = ((List) this.activeIndices.getValue()).contains(i);
            float f;
            // Blur applies only when dimmed is true, style is false and the line is not active; in
            // every other case the target is 0.
            if (this.dimmed && !((Boolean) this.style.getValue()).booleanValue() && !contains) {
                float[] blurSteps = LyricsVerseLayout.sizeScaleCurve;
                blurSteps.getClass();
                // The step is clamped again against this array's own length.
                f = blurSteps[Math.min(step, blurSteps.length - 1)];
            } else {
                f = 0.0f;
            }
            TimeBase timeSource = Easings.timeSource;
            StateValue animateFloat = AnimateKt.animateFloat(f, Easings.spring(0.4f, 1.0f, 0.01f), "verseBlur", composerImpl, 3072);
            // The alpha target is 1.0 for an active line, 0.8 when style is true, and otherwise
            // the per-step value.
            StateValue animateFloat2 = AnimateKt.animateFloat(contains ? 1.0f : ((Boolean) this.style.getValue()).booleanValue() ? 0.8f : alphaSteps[step], Easings.spring(0.4f, 1.0f, 0.001f), "verseAlpha", composerImpl, 3072);
            Modifier2 modifier = ModifierCompanion.instance;
            // Animated values at or below 0.01 add no blur modifier, so a blur that has faded out
            // is dropped.
            if (((Number) animateFloat.getValue()).floatValue() > 0.01f) {
                float blurRadius = ((Number) animateFloat.getValue()).floatValue();
                modifier = ModifierExtKt.blur(modifier, blurRadius, blurRadius);
            }
            boolean timed = subtitleCue.isTimed();
            Object empty = ComposerConstants.EMPTY;
            if (timed) {
                composerImpl.startReplaceGroup(1904498083);
                // Looks at the next entry in lines, not verses. When there is none, as for the
                // last line, the cue's own endTime is used instead.
                SubtitleCue subtitleCue2 = (SubtitleCue) ListUtils.getOrNull(i + 1, this.lines);
                long j = subtitleCue2 != null ? subtitleCue2.startTime : subtitleCue.endTime();
                boolean changed = composerImpl.changed(animateFloat2);
                Object rememberedValue = composerImpl.rememberedValue();
                // The handler is rebuilt only when the animated alpha state changes or the slot is
                // still empty.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new VerseClickHandler(animateFloat2, (byte) 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                LyricsVerseLayout.drawVerseGap(subtitleCue, j, contains, this.clock, (ClickAction) rememberedValue, modifier, this.showCover, composerImpl, 8);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1904680673);
                // An alternate cue at the same index in verseLists takes priority over the
                // artist-name path.
                SubtitleCue subtitleCue3 = (SubtitleCue) ListUtils.getOrNull(i, (List) this.verseLists.getValue());
                ArtistInfo artistInfo = this.artistInfo;
                SubtitleCue derivedCue;
                if (subtitleCue3 != null) {
                    composerImpl.startReplaceGroup(1904866177);
                    boolean changed2 = composerImpl.changed(subtitleCue3);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        SubtitleCue.Companion companion = SubtitleCue.Companion;
                        String str = subtitleCue.text;
                        companion.getClass();
                        str.getClass();
                        // The derived cue keeps the alternate's start time and duration but the
                        // original line's text, and holds the alternate itself.
                        rememberedValue2 = new SubtitleCue(subtitleCue3.startTime, str, (String) null, (List) null, (List) null, subtitleCue3.duration, 0, subtitleCue3, 92);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    derivedCue = (SubtitleCue) rememberedValue2;
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1905007506);
                    // Otherwise a name is looked up by nameIndex in the artist's names; a missing
                    // or blank name is treated as none.
                    String str2 = (String) ListUtils.getOrNull(subtitleCue.nameIndex, (List) artistInfo.names.getValue());
                    derivedCue = null;
                    if (str2 == null || StringOpsKt.isBlank(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        composerImpl.startReplaceGroup(1905007506);
                        boolean changed3 = composerImpl.changed(subtitleCue) | composerImpl.changed(str2);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        if (changed3 || rememberedValue3 == empty) {
                            SubtitleCue.Companion.getClass();
                            rememberedValue3 = new SubtitleCue(subtitleCue.startTime, str2, (String) null, (List) null, (List) null, subtitleCue.duration, 0, subtitleCue, 92);
                            composerImpl.updateRememberedValue(rememberedValue3);
                        }
                        derivedCue = (SubtitleCue) rememberedValue3;
                        composerImpl.end(false);
                    } else {
                        // When there is no name, an empty group keeps the sequence of groups
                        // balanced.
                        composerImpl.startReplaceGroup(1905007505);
                        composerImpl.end(false);
                    }
                    composerImpl.end(false);
                }
                // This must come after the derived cue is built, because that cue took its text
                // from the original subtitleCue.
                if (subtitleCue3 != null) {
                    subtitleCue = subtitleCue3;
                }
                TextStyle3 textStyle = subtitleCue3 != null ? LyricsVerseLayout.alternateStyle : LyricsVerseLayout.defaultStyle;
                StateValue state = artistInfo.state;
                // True for lines before the current one.
                boolean z2 = distance < 0;
                boolean booleanValue = ((Boolean) this.style.getValue()).booleanValue();
                boolean changed4 = composerImpl.changed(animateFloat2);
                Object rememberedValue4 = composerImpl.rememberedValue();
                if (changed4 || rememberedValue4 == empty) {
                    rememberedValue4 = new VerseClickHandler(animateFloat2, (byte) 1);
                    composerImpl.updateRememberedValue(rememberedValue4);
                }
                // ((i4 >> 3) & 14) moves the index's flags from bits 16 to 64 down to bits 2 to 8,
                // the slot of drawVerseItem's first parameter i; 576 adds fixed flag bits.
                LyricsVerseLayout.drawVerseItem(i, subtitleCue, derivedCue, textStyle, state, this.clock, contains, z2, this.startIndex, this.activeFlag, booleanValue, this.dimmed, this.onTap, (ClickAction) rememberedValue4, modifier, this.layoutStyle, this.showCover, composerImpl, ((i4 >> 3) & 14) | 576);
                composerImpl.end(false);
            }
            composerImpl.end(false);
        } else {
            // The inputs are unchanged, so the whole group is skipped and its earlier output is
            // kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
