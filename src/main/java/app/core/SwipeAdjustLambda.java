package app.core;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.Window;

import java.util.List;

/**
 * The video frame's vertical drag (LongPressHandler's onVerticalDrag): on the volume side it moves the music
 * stream's volume, else the window's brightness, and writes the gesture label. Moved here from PlaybackLambda's
 * kind 3 while PlaybackLambda is left out.
 */
public final class SwipeAdjustLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object slotC;
    public final Object slotD;
    public final Object slotB;
    public final Object slotE;
    public final Object slotF;

    public SwipeAdjustLambda(Context slotC, Activity slotD, SettableValue slotB, SettableValue slotE, AnimatedFloat slotF) {
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotB = slotB;
        this.slotE = slotE;
        this.slotF = slotF;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        AudioManager manager = null;
        // Never assigned, so a call with no Activity passes a null window.
        Window window = null;
        Context slotD = (Context) this.slotC;
        Activity slotE = (Activity) this.slotD;
        SettableValue slotB = (SettableValue) this.slotB;
        SettableValue slotF = (SettableValue) this.slotE;
        AnimatedFloat brightness = (AnimatedFloat) this.slotF;
        FrameCallback loopState = (FrameCallback) p1;
        float floatValue = ((Float) p2).floatValue();
        loopState.getClass();
        loopState.consume();
        // Sign flipped so dragging up yields a positive change. Every 350 px of drag
        // equals the full 0 to 1 range; for example, a 70 px upward drag gives 0.2.
        float px = -floatValue;
        float h = (float) 350.0d;
        px = px / h;
        List v = PlayerScreenKt.playbackSpeeds;
        // When slotB holds true the drag adjusts volume, otherwise it adjusts brightness.
        if (((Boolean) slotB.getValue()).booleanValue()) {
            // "audio" is Context.AUDIO_SERVICE. If the service is missing or of another
            // type, the drag does nothing.
            Object audioManager = slotD.getSystemService("audio");
            if (audioManager instanceof AudioManager) {
                manager = (AudioManager) audioManager;
            }
            if (manager != null) {
                // Stream 3 is AudioManager.STREAM_MUSIC.
                int maxVolume = manager.getStreamMaxVolume(3);
                int currentVolume = manager.getStreamVolume(3);
                float max = maxVolume;
                // The delta is scaled to whole volume steps. For example, 0.2 times a
                // maximum of 15 gives 3 steps.
                int step = CollectionUtils.roundToInt(px * max);
                // A drag too small to round to one step leaves the volume and the label
                // untouched. Each callback's delta is applied on its own, so these small
                // steps are not accumulated.
                if (step != 0) {
                    // The result stays within 0 to the stream maximum. For example, 13 + 3
                    // with a maximum of 15 gives 15.
                    int newVolume = MathUtils.clamp(currentVolume + step, 0, maxVolume);
                    // Flag 0 changes the volume without showing the system volume panel.
                    manager.setStreamVolume(3, newVolume, 0);
                    // Shows the volume as a percentage of the maximum. For example, 6 of
                    // 15 shows "40%".
                    slotF.setValue("\ud83d\udd0a " + CollectionUtils.roundToInt(newVolume / max * 100.0f) + "%");
                }
            }
        } else {
            // Brightness stays between 0.01 and 1.0. For example, 0.5 + 0.1 gives 0.6,
            // shown as "60%".
            float level = MathUtils.clampFloat(brightness.getCurrent() + px, 0.01f, 1.0f);
            brightness.setCurrent(level);
            PlayerScreenKt.setWindowBrightness(slotE != null ? slotE.getWindow() : window, level);
            slotF.setValue("\u2600 " + CollectionUtils.roundToInt(level * 100.0f) + "%");
        }
        return k87.a;
    }
}
