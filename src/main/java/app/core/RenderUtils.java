/*
 * Unrelated static helpers that share no state. Two lenient formatters fill %s placeholders, and a
 * third helper turns one value into a string without letting toString throw. Other helpers find
 * cues active at a time, draw laid-out text with optional color, alpha and blend overrides, and
 * turn a cue's duration into a progress scale. The rest map a content URI into memory read-only,
 * scramble an int hash, report parse errors and add reCAPTCHA fields to a JSON object.
 * lenientFormat rewrites its args array in place, while format leaves it untouched.
 */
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
     * First turns every argument into a string in place, then fills %s placeholders from left to
     * right. Example: template "a %s b" with args (1, 2) gives "a 1 b [2]". Arguments left without
     * a placeholder are listed in brackets, and extra %s markers stay literal.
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
                    // The caller's args array is overwritten here, so it holds strings after this
                    // call returns.
                    args[index] = "null";
                } else {
                    try {
                        args[index] = arg.toString();
                    } catch (Exception e) {
                        // Builds class@identity-hash from the identity hash, which does not call
                        // back into the object whose toString just failed.
                        String objectId = MessageFormat2.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                        Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), (Throwable) e);
                        args[index] = MessageFormat2.format("<", objectId, " threw ", e.getClass().getName(), ">");
                    }
                }
                index++;
            } else {
                // The capacity estimate is the template length plus 16 characters per argument;
                // the builder grows if this is too small.
                StringBuilder sb = new StringBuilder(template.length() + (argCount * 16));
                int argIndex = 0;
                int length;
                while (true) {
                    length = args.length;
                    if (argIndex >= length) {
                        break;
                    }
                    // Each search starts just past the previous placeholder, so text already
                    // copied is not scanned again.
                    int indexOf = template.indexOf("%s", templateStart);
                    if (indexOf == -1) {
                        break;
                    }
                    sb.append((CharSequence) template, templateStart, indexOf);
                    sb.append(args[argIndex]);
                    templateStart = indexOf + 2;
                    argIndex++;
                }
                // Copies the tail after the last filled placeholder unchanged, including any %s
                // markers left unused.
                sb.append((CharSequence) template, templateStart, template.length());
                // When the placeholders run out first, the remaining arguments are appended as "
                // [x, y]".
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
     * Scans backwards for the last cue whose start is at or before time, then returns those
     * indices 0..lastIndex that pass the filter below. The result holds Integer positions, not
     * cues. Example: starts 0, 10, 20 at time 15 give lastIndex 1. If no cue qualifies, or1.a_3 is
     * returned instead of a new list.
     */
    public static final List findActiveRanges(long time, List cues) {
        // A null list throws NullPointerException here.
        cues.getClass();
        ListIterator listIterator = cues.listIterator(cues.size());
        int lastIndex;
        while (true) {
            if (!listIterator.hasPrevious()) {
                lastIndex = -1;
                break;
            } else if (((OverlapCue) listIterator.previous()).start <= time) {
                // Right after previous(), nextIndex is the index of the element that call just
                // returned.
                lastIndex = listIterator.nextIndex();
                break;
            }
        }
        if (lastIndex < 0) {
            return or1.a_3;
        }
        // IntRange is inclusive at both ends, so lastIndex itself is visited.
        Iterable indexRange = new kotlin.ranges.IntRange(0, lastIndex);
        ArrayList result = new ArrayList();
        for (Object index : indexRange) {
            int intValue = ((Number) index).intValue();
            OverlapCue cue = (OverlapCue) cues.get(intValue);
            // The cue at lastIndex is always kept. Other cues are kept only when not hidden, when
            // they or their secondary cue overlap, and start <= time < end.
            if (intValue == lastIndex || (!cue.hidden && (cue.overlapping || (cue.secondary != null && cue.secondary.overlapping)) && cue.start <= time && time < cue.end)) {
                result.add(index);
            }
        }
        return result;
    }

    /**
     * Draws a laid-out text at an offset between a canvas save and a restore, with a clip when
     * needed, then paints with either a brush or a solid color. The defaults bits override the
     * color, alpha and blend mode passed in.
     */
    public static void drawText(DrawScope scope, TextLayoutResult layout, long color, long offset, float alpha, int defaults) {
        // Bit 2 swaps in ColorValue.unspecified for the color. Bit 8 sets alpha to NaN so the style's alpha
        // is used. Bit 128 selects blend mode 3 instead of 8.
        long resolvedColor = (defaults & 2) != 0 ? ColorValue.unspecified : color;
        float resolvedAlpha = (defaults & 8) != 0 ? Float.NaN : alpha;
        int blendMode = (defaults & 128) != 0 ? 3 : 8;
        TextStyle3 span = layout.input.style.span;
        Object shadow = span.shadow;
        Object decoration = span.textDecoration;
        Object drawStyle = span.drawStyle;
        DrawingContext context = scope.getDrawContext();
        // The size captured here is handed to DrawStates.restore in the finally block, so
        // restoring happens even if painting throws.
        long previousSize = context.getSize();
        context.getCanvas().save();
        try {
            CanvasTransform transform = (CanvasTransform) context.transform;
            // offset packs the float bits of x in its high 32 bits and of y in its low 32 bits.
            context.getCanvas().translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
            boolean clip = layout.hasVisualOverflow();
            ScaleRun painter = layout.run;
            TextLayoutInput input = layout.input;
            // A clip is applied only when the layout overflows and input.overflow is not 3.
            if (clip && input.overflow != 3) {
                long size = layout.size;
                // The clip spans the layout size, with the width from the high half and the height
                // from the low half read as whole numbers.
                transform.clipRect(0.0f, 0.0f, (int) (size >> 32), (int) (size & 4294967295L), 1);
            }
            TextStyle3 style = input.style;
            BrushType brush = style.span.brush;
            // An unspecified color (16) with a brush present draws with the brush
            if (brush != null && resolvedColor == 16L) {
                // A NaN alpha means no override was given, so the span's brushAlpha is used
                // instead.
                painter.paint(scope.getDrawContext().getCanvas(), brush, Float.isNaN(resolvedAlpha) ? style.span.brushAlpha : resolvedAlpha, shadow, decoration, drawStyle, blendMode);
            } else {
                // With no brush, an unspecified color falls back to the style color, which is then
                // modulated by the alpha.
                painter.paint(scope.getDrawContext().getCanvas(), DrawText.modulate(resolvedAlpha, resolvedColor == 16L ? style.color : resolvedColor), shadow, decoration, drawStyle, blendMode);
            }
        } finally {
            DrawStates.restore(context, previousSize);
        }
    }

    /**
     * Spans of 150 or less clamp to 0 before easing, and spans of 900 or more clamp to 1, so the
     * result always stays within [0.25, 1].
     */
    public static final float computeProgressScale(CueLine cue) {
        // The span end - start is reduced by 150 and divided by 750, then clamped to [0, 1]; a span of
        // 525 gives 0.5. The smoothed value is mapped onto [0.25, 1].
        return smoothStep(MathUtils.clamp((cue.end - cue.start - 150.0f) / 750.0f, 0.0f, 1.0f)) * 0.75f + 0.25f;
    }

    /**
     * Maps the whole content behind uri into memory read-only. A null descriptor or any
     * IOException returns null instead of throwing. The descriptor and the stream are closed on
     * return, and the returned mapping stays usable after its channel closes.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                // Mapping from offset 0 over channel.size() covers the whole file. FileChannel.map
                // throws IllegalArgumentException for sizes above Integer.MAX_VALUE, and that
                // exception is not caught here.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Delegates to Easing.smoothStep with the constants 2 and 3 and the input squared.
     */
    public static final float smoothStep(float value) {
        return Easing.smoothStep(value, 2.0f, 3.0f, value * value);
    }

    /**
     * Multiplies by one constant, rotates left 15 bits and multiplies by a second constant.
     * Casting to int keeps only the low 32 bits, so each step is plain int arithmetic; an input of
     * 0 gives 0.
     */
    public static int scrambleHash(int value) {
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }

    /**
     * Logs under the type as tag with the cause's message, and returns a ParseException that
     * carries the exception as its cause. The returned message leaves out the cause's message.
     */
    public static ParseException parseError(Exception exception, String type, String input) {
        String message = exception.getMessage();
        // The returned ParseException is not thrown here; the caller decides what to do with it.
        Log.e(type, CanvasState.newBuilder("Failed to parse ", type, " for string [", input, "] with exception: ") + message);
        return new ParseException("Failed to parse " + type + " for string [" + input + "]", exception);
    }

    /**
     * Fills placeholders the same way as lenientFormat, but runs each argument through
     * safeToString as it is appended and leaves args unchanged. Example: "%s-%s" with the single
     * argument 1 gives "1-%s".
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
     * Returns "null" for null. If toString throws, it logs a warning and returns a
     * <class@hexIdentityHash threw ExceptionClass> marker instead of passing the exception on.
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
            // Sized exactly for name, the "@" and the hex hash.
            StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hash).length());
            sb.append(name);
            sb.append("@");
            sb.append(hash);
            String objectId = sb.toString();
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), (Throwable) e);
            String exceptionName = e.getClass().getName();
            // The 8 covers "<" plus " threw " (1 + 7 characters), and the 1 covers the closing
            // ">".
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
     * JSONObject.put replaces earlier values, so a key named recaptchaVersion or clientType is
     * overwritten by the fixed values that follow.
     */
    public static void putRecaptchaFields(JSONObject jSONObject, String key, String value) throws JSONException {
        jSONObject.put(key, value);
        jSONObject.put("recaptchaVersion", "RECAPTCHA_ENTERPRISE");
        jSONObject.put("clientType", "CLIENT_TYPE_ANDROID");
    }
}
