package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RenderUtils {
    /**
     * Replaces each %s in order. Surplus arguments are appended in brackets, and missing ones
     * leave %s as it is: ("a %s b", 1, 2) gives "a 1 b [2]", and ("%s %s", 1) gives "1 %s". The
     * args array is overwritten in place with strings.
     */
    public static String lenientFormat(String template, Object... args) {
        int argCount;
        int templateStart = 0;
        int index = 0;
        while (true) {
            argCount = args.length;
            if (index < argCount) {
                Object arg = args[index];
                if (arg == null) {
                    args[index] = "null";
                } else {
                    try {
                        args[index] = arg.toString();
                    } catch (Exception e) {
                        String objectId = MessageFormat2.h(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                        Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), (Throwable) e);
                        args[index] = MessageFormat2.j("<", objectId, " threw ", e.getClass().getName(), ">");
                    }
                }
                index++;
            } else {
                // The capacity assumes about 16 characters per argument; the builder grows if more
                // are needed.
                StringBuilder sb = new StringBuilder(template.length() + (argCount * 16));
                int argIndex = 0;
                int length;
                while (true) {
                    length = args.length;
                    if (argIndex >= length) {
                        break;
                    }
                    int indexOf = template.indexOf("%s", templateStart);
                    if (indexOf == -1) {
                        break;
                    }
                    sb.append((CharSequence) template, templateStart, indexOf);
                    sb.append(args[argIndex]);
                    templateStart = indexOf + 2;
                    argIndex++;
                }
                sb.append((CharSequence) template, templateStart, template.length());
                if (argIndex < length) {
                    sb.append(" [");
                    sb.append(args[argIndex]);
                    for (int rest = argIndex + 1; rest < args.length; rest++) {
                        sb.append(", ");
                        sb.append(args[rest]);
                    }
                    sb.append(']');
                }
                return sb.toString();
            }
        }
    }

    /**
     * Returns indices as Integers, not cues. lastIndex is the last cue in list order whose start
     * is at or before time. An empty list, or one where every start is later, returns or1.a_3.
     */
    public static final List findActiveRanges(long time, List cues) {
        cues.getClass();
        ListIterator listIterator = cues.listIterator(cues.size());
        int lastIndex;
        while (true) {
            if (!listIterator.hasPrevious()) {
                lastIndex = -1;
                break;
            } else if (((SubtitleCue) listIterator.previous()).start <= time) {
                lastIndex = listIterator.nextIndex();
                break;
            }
        }
        if (lastIndex < 0) {
            return or1.a_3;
        }
        Iterable indexRange = new IndexRange(0, lastIndex, 1);
        ArrayList result = new ArrayList();
        for (Object index : indexRange) {
            int intValue = ((Number) index).intValue();
            SubtitleCue cue = (SubtitleCue) cues.get(intValue);
            // The cue at lastIndex is always kept. Other cues are kept only when c() is false, b()
            // or e.b() holds, and start <= time < a().
            if (intValue == lastIndex || (!cue.c() && (cue.b() || (cue.e != null && cue.e.b())) && cue.start <= time && time < cue.a())) {
                result.add(index);
            }
        }
        return result;
    }

    public static void drawLayer(eo1 scope, SelectionPaint layout, long color, long offset, float alpha, int defaults) {
        // Bit 2 swaps in ColorValue.g for the color. Bit 8 sets alpha to NaN so the style's alpha
        // is used. Bit 128 selects blend mode 3 instead of 8.
        long resolvedColor = (defaults & 2) != 0 ? ColorValue.g : color;
        float resolvedAlpha = (defaults & 8) != 0 ? Float.NaN : alpha;
        int blendMode = (defaults & 128) != 0 ? 3 : 8;
        TextRenderer span = layout.input.b.renderer;
        q76 shadow = span.n;
        cu6 decoration = span.m;
        ComposeHelpers drawStyle = span.o;
        CanvasHandle context = scope.A0();
        long previousSize = context.J();
        // The saved size is restored in finally, so the translate and clip never leak past this
        // call, even if drawing throws.
        context.A().f();
        try {
            xx3 transform = (xx3) context.transform;
            transform.y(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
            boolean clip = layout.d();
            RunMapper painter = layout.b;
            TextStyleHolder input = layout.input;
            // A clip is applied only when layout.d() is true and input.f is not 3.
            if (clip && input.f != 3) {
                long size = layout.c;
                transform.f(0.0f, 0.0f, (int) (size >> 32), (int) (size & 4294967295L), 1);
            }
            TextStyle3 style = input.b;
            i90 brush = style.renderer.foreground.g();
            // An unspecified color (16) with a brush present draws with the brush
            if (brush != null && resolvedColor == 16L) {
                DrawText.k(painter, scope.A0().A(), brush, Float.isNaN(resolvedAlpha) ? style.renderer.foreground.h() : resolvedAlpha, shadow, decoration, drawStyle, blendMode);
            } else {
                // With no brush, an unspecified color falls back to the style's own color.
                painter.i(scope.A0().A(), DrawText.A(resolvedAlpha, resolvedColor == 16L ? style.b() : resolvedColor), shadow, decoration, drawStyle, blendMode);
            }
        } finally {
            CanvasState.t(context, previousSize);
        }
    }

    public static final float computeProgressScale(CueLine cue) {
        // The span b - a is reduced by 150 and divided by 750, then clamped to [0, 1]; a span of
        // 525 gives 0.5. The smoothed value is mapped onto [0.25, 1].
        return smoothStep(MathUtils.Z((cue.b - cue.a - 150.0f) / 750.0f, 0.0f, 1.0f)) * 0.75f + 0.25f;
    }

    /**
     * Returns null when the resolver gives no descriptor or an IOException occurs, including a
     * missing file. A mapping stays valid after its channel and descriptor are closed.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static final float smoothStep(float value) {
        return aw4.b(value, 2.0f, 3.0f, value * value);
    }

    public static int scrambleHash(int value) {
        // The long products are truncated to 32 bits, which gives the same bits as int overflow.
        // An input of 0 maps to 0.
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }

    public static p28 parseError(Exception exception, String type, String input) {
        String message = exception.getMessage();
        // The returned p28 is not thrown here; the caller decides what to do with it.
        Log.e(type, CanvasState.n("Failed to parse ", type, " for string [", input, "] with exception: ") + message);
        return new p28("Failed to parse " + type + " for string [" + input + "]", exception);
    }

    /**
     * Behaves like lenientFormat but leaves args untouched, converting each through safeToString.
     */
    public static String format(String template, Object... args) {
        int argCount = args.length;
        StringBuilder sb = new StringBuilder(template.length() + (argCount * 16));
        int index = 0;
        int templateStart = 0;
        int length;
        while (true) {
            length = args.length;
            if (index >= length) {
                break;
            }
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) template, templateStart, indexOf);
            sb.append(safeToString(args[index]));
            templateStart = indexOf + 2;
            index++;
        }
        sb.append((CharSequence) template, templateStart, template.length());
        if (index < length) {
            sb.append(" [");
            sb.append(safeToString(args[index]));
            for (int rest = index + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(safeToString(args[rest]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Never throws from toString: null becomes "null", and a failure is logged and described as
     * "<Class@hash threw ExceptionName>".
     */
    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(obj));
            StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hash).length());
            sb.append(name);
            sb.append("@");
            sb.append(hash);
            String objectId = sb.toString();
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), (Throwable) e);
            String exceptionName = e.getClass().getName();
            StringBuilder result = new StringBuilder(objectId.length() + 8 + exceptionName.length() + 1);
            result.append("<");
            result.append(objectId);
            result.append(" threw ");
            result.append(exceptionName);
            result.append(">");
            return result.toString();
        }
    }

    /**
     * Existing keys are overwritten, and a null value removes the key. The two fixed fields are
     * always set.
     */
    public static void putRecaptchaFields(JSONObject jSONObject, String key, String value) throws JSONException {
        jSONObject.put(key, value);
        jSONObject.put("recaptchaVersion", "RECAPTCHA_ENTERPRISE");
        jSONObject.put("clientType", "CLIENT_TYPE_ANDROID");
    }
}
