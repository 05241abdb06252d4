/*
 * Static wrappers, each making one Android framework call directly with no checks of its own.
 */
package app.core;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Mesh;
import android.graphics.Paint;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class PlatformHelpers {
    public static Context deviceContextFor(int deviceId, Context base) {
        return base.createDeviceContext(deviceId);
    }

    public static void setBuilderContext(AudioTrack.Builder builder, Context ctx) {
        builder.setContext(ctx);
    }

    public static void clearPreferredMixer(AudioManager am, AudioAttributes aa, AudioDeviceInfo dev) {
        // Removes the preferred mixer attributes set for these attributes on that device.
        am.clearPreferredMixerAttributes(aa, dev);
    }

    public static void setUniformTime(Mesh m, float t) {
        // The mesh's shader must declare a float uniform named "t"; otherwise the framework call
        // rejects the name.
        m.setFloatUniform("t", t);
    }

    public static void drawMesh(Canvas c, Mesh m, Paint p) {
        // MODULATE combines the mesh's colors with the paint's color.
        c.drawMesh(m, BlendMode.MODULATE, p);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder b, float l, float t, float r, float btm) {
        // Adds one visible line's bounds, given as left, top, right and bottom.
        b.addVisibleLineBounds(l, t, r, btm);
    }
}
