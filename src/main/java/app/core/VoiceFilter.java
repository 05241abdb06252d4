package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class VoiceFilter {
    private VoiceFilter() {
    }

    /**
     * A size's converter for animating it (ScrollMeasurePolicy's size animation): a DelayMarker as a two-float vector
     * (width, height), and back, each rounded and at least 0.
     */
    public static final ClickHandlers SIZE_CONVERTER = new ClickHandlers(
            size -> new FloatVector2((int) (((DelayMarker) size).packed >> 32), (int) ((DelayMarker) size).packed),
            vector -> new DelayMarker((long) Math.max(0, Math.round(((FloatVector2) vector).v1)) << 32
                    | Math.max(0, Math.round(((FloatVector2) vector).v2)) & 0xffffffffL));

    /** A shared flow buffer's mark for a slot whose emitter was cancelled or has moved on (kotlinx's NO_VALUE). */
    public static final Object emptySlot = new Object();

    /** An item's animations before it has placeables (SlotManager). */
    public static final Slot[] EMPTY_SLOTS = new Slot[0];

    /** Whether a pointer change is its pointer going up, consumed or not (Compose's changedToUpIgnoreConsumed). */
    public static boolean isReleased(FrameCallback change) {
        return change.previousPressed && !change.pressed;
    }

    /** Stores an item at a shared flow buffer's index, masked to the buffer's power-of-two length. */
    public static void storeAt(Object[] buffer, long index, Object item) {
        buffer[(int) index & buffer.length - 1] = item;
    }

    /**
     * Builds a codec from the default format with the settings the block applies.
     */
    public static JsonCodec createJson(Function1<? super JsonBuilder, Unit> settings) {
        return new JsonCodec(JsonKt.Json(Json.Default, settings));
    }

    /** createJson under the name AnalysisFileCache calls it by. */
    public static JsonCodec create(Function1 settings) {
        return createJson(settings);
    }

    /** The Compose runtime's updateChangedFlags, as restart blocks call it here (LabelArgs.c0). */
    public static int updateChangedFlags(int flags) {
        return LabelArgs.c0(flags);
    }

    /** Compose's Modifier.onGloballyPositioned(onPlaced) under the name the edge scrim calls. */
    public static Modifier2 applyModifier(Modifier2 base, UnaryFunction onPlaced) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("onGloballyPositioned", onPlaced));
    }

    /** updateChangedFlags under the name PropertyMerger's composables (kinds 10 and 29) call. */
    public static int ofInt(int flags) {
        return updateChangedFlags(flags);
    }

    /** updateChangedFlags under the name DrawFunction's and PlaybackStepFunction's restart blocks call. */
    public static int mergeFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** updateChangedFlags under the name PresetRow's restart block calls. */
    public static int adjustFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) with its defaults mask, under the name some files call. */
    public static Modifier2 clickable(Modifier2 base, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        return Modifiers.clickable(base, enabled, onClickLabel, role, onClick, mask);
    }

    /** Modifier.clickable(interactionSource, indication, onClick) under the raw name the keep layer calls. */
    public static Modifier2 o(Modifier2 base, xh4 interactionSource, Object indication, Callback onClick) {
        return Modifiers.clickable(base, true, null, null, onClick, 0);
    }

    /** The start of the paragraph holding offset: just after the previous newline, or 0. */
    public static int paragraphStart(String text, int offset) {
        return text.lastIndexOf('\n', offset - 1) + 1;
    }

    /** The end of the paragraph holding offset: the next newline, or the text's end. */
    public static int paragraphEnd(String text, int offset) {
        int end = text.indexOf('\n', offset);
        return end < 0 ? text.length() : end;
    }

    /** The value of a composition local at a node (Compose's currentValueOf): stand-in nodes keep no locals, so its default. */
    public static Object lookup(fc4 node, CompositionLocalKey key) {
        return key.defaultValue();
    }

    /** The same for the node a text field's state update reads (LambdaDispatcher kind 1). */
    public static Object t(ChunkBuffer node, CompositionLocalKey key) {
        return key.defaultValue();
    }
}
