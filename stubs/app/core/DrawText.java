package app.core;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

// Stand-in for kotlinx.coroutines' recoverResult under the name the compiled coroutine copies call: a job's final state
// as the Result its caller is resumed with (the failure for an exceptional completion, else the value).
public final class DrawText {
    /** The text field's platform key mapping over the default one. */
    public static final BindingHolder bindingHolder = new BindingHolder(MathUtils.defaultBindings);

    private DrawText() {
    }

    /** kotlinx's threadContextElements: how many ThreadContextElements context holds (an undispatched emit's count). */
    public static Object stateOf(PlayerConfig context) {
        return context.fold(0, (count, element) -> element instanceof kotlinx.coroutines.ThreadContextElement ? (Integer) count + 1 : count);
    }

    public static Object toResult(Object state) {
        if (state instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return JobSupportKt.unboxState(state);
    }

    /** Whether the text is null or empty (Guava's Strings.isNullOrEmpty), as GrpcStubConstants calls it. */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The list's first item; an empty list throws (Kotlin's first()). */
    public static Object first(java.util.List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The colour with its alpha multiplied by alpha (Compose's text colour modulation); NaN or 1 and above keeps it. */
    public static long modulate(float alpha, long color) {
        return Float.isNaN(alpha) || alpha >= 1.0f ? color : ColorValue.withAlpha(ColorValue.alpha(color) * alpha, color);
    }

    /** Crossfade(targetState, modifier, animationSpec, label, content): the content for the target, in a group keyed by it; nothing fades here. */
    public static void draw(Object target, Modifier2 modifier, Object spec, String label, ComposableLambdaImpl content,
            Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startMovableGroup(label.hashCode(), target);
        content.invoke(target, c, 0);
        c.endGroup(false);
    }
    /** Modifier.background(brush, shape) with no fill given: the outline is kept on the chain (PlayerControls' lyrics overlay). */
    public static Modifier2 background(Modifier2 base, ShapeState shape, Object brush) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("background", brush, shape));
    }

    /**
     * The player's debug-info dialog (PlayerControls, while its flag is set): the track's id, kind, duration and
     * artwork address, one line each, and Close, which runs onDismiss (as does dismissing the dialog).
     */
    public static void drawTrack(Track track, ClickAction onDismiss, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(new Modifier2.Layout("dialog", onDismiss));
        String[] lines = {"Debug Info", "Id: " + track.trackId, "Kind: " + track.kind, "Duration: " + track.durationMs + " ms",
                "Artwork: " + track.artwork.urlForSize(160)};
        for (String line : lines) {
            Text.text(line, null, null, 0L, null, 0, c, 0, 0);
        }
        Button.pillButton("Close", null, null, null, () -> onDismiss.invoke(), false, true, c, 0, 0);
        c.end(true);
    }
}
