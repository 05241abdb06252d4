package app.core;

import android.content.Context;

import kotlinx.coroutines.flow.StateFlow;

// Stand-in for Compose and AndroidX helpers under the one name some files call them by: collectAsState,
// the padding modifiers, PaddingValues(all) and ContextCompat.checkSelfPermission; and the portrait player's seek bar
// (SeekBar: ProgressTimes with a Mute button).
public final class UiHelpers {
    private UiHelpers() {
    }

    public static BaseState.Collected collectAsState(Object flow, Object composer) {
        return BaseState.collectAsState((StateFlow) flow, composer);
    }

    /** Modifier.padding(start, top, end, bottom); mask marks the defaulted (0) sides. */
    public static Modifier2 paddingSides(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return Padding.edges(base, start, top, end, bottom, mask);
    }

    /** Modifier.padding(horizontal, vertical); mask marks the defaulted (0) axes. */
    public static Modifier2 paddingAxes(Modifier2 base, float horizontal, float vertical, int mask) {
        return Padding.horizontal(base, horizontal, vertical, mask);
    }

    public static Modifier2 paddingBoth(Modifier2 base, float horizontal, float vertical) {
        return Padding.symmetric(base, horizontal, vertical);
    }

    public static InsetValues uniformPadding(float all) {
        return new InsetValues((int) all, (int) all, (int) all, (int) all);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * The portrait player's seek bar (PlayerControls): the progress bar and times (PlayerComponents.ProgressTimes,
     * as the landscape row shows them) with a Mute button after it.
     */
    public static void SeekBar(FloatState position, long duration, boolean playing, kotlin.jvm.functions.Function1 onSeek,
            Modifier2 modifier, kotlin.jvm.functions.Function1 onDragState, boolean advancing, ClickAction onMuteToggle,
            Object composer, int changed) {
        PlayerComponents.ProgressTimes(position, duration, playing, onSeek, onDragState, advancing, modifier, (Composer) composer, 0);
        Button.iconButton(IconType.Waveform, "Mute", onMuteToggle, null, 40.0F, 18.0F, false, false, null, null, (ComposerImpl) composer, 0, 0);
    }
}
