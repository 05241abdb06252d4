/*
 * A function object whose behavior is chosen by the mode byte, with each mode using the stored
 * long argument differently. Mode 0 passes half the packed width on to cacheScope.d. Mode 1
 * resumes a waiting continuation with the block's result. Modes 2 and 3 hand the argument to their
 * receivers. Mode 4 returns the keys whose value equals the argument. Any other mode computes a
 * 290-degree arc rectangle and four line segments scaled from the size and passes them to eo1
 * calls.
 */
package app.core;

import app.core.de2;
import app.core.eo1;
import app.core.k87;
import app.core.li4;
import app.core.m26;
import app.core.oc6;
import app.core.od0;
import app.core.u16;
import app.core.ub0;
import app.core.v16;
import app.core.vn0;
import app.core.w16;
import app.core.xk2;
import app.core.yo5;
import app.core.zm6;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DispatchFunction2 implements de2 {
    public final byte mode;
    public final long argument;

    public DispatchFunction2(long j, byte b) {
        this.mode = b;
        this.argument = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Object status2;
        switch (this.mode) {
            case 0:
                ub0 cacheScope = (ub0) obj;
                // The high 32 bits of the packed size hold the x value as float bits; half of it
                // is used.
                float halfWidth = Float.intBitsToFloat((int) (cacheScope.a_3.a() >> 32)) / 2.0f;
                BitmapHolder holder = ComposeUtils.createBitmapHolder(cacheScope, halfWidth);
                LongDispatchFunction drawCallback = new LongDispatchFunction(5, this.argument);
                byte b = 0;
                return cacheScope.d(new DrawDispatchFunction(halfWidth, holder, drawCallback, b));
            case 1:
                ContinuationHandler continuationHandler = (ContinuationHandler) obj;
                de2 function1 = continuationHandler.block;
                // Runs only when both the block and the continuation are set. A Throwable from the
                // block is wrapped in yo5 and passed to resumeWith instead of propagating.
                if (function1 != null) {
                    od0 continuation = continuationHandler.continuation;
                    if (continuation != null) {
                        try {
                            status2 = function1.invoke(this.argument);
                        } catch (Throwable th) {
                            status2 = new yo5(th);
                        }
                        continuation.resumeWith(status2);
                    }
                }
                return k87.a;
            case 2:
                m26 receiver = (m26) obj;
                receiver.a(w16.a, new v16(xk2.Cursor, this.argument, u16.Middle, true));
                return k87.a;
            case 3:
                ((li4) obj).c(ContentContext.longKey, this.argument);
                return null;
            case 4:
                Map map = (Map) obj;
                // Fails fast with a NullPointerException on a null map.
                map.getClass();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // LinkedHashMap keeps the map's iteration order, and values must be Numbers.
                // Example: {a=1, b=2, c=1} with argument 1 gives keys a, c.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (((Number) entry.getValue()).longValue() == this.argument) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                return vn0.i1((Iterable) linkedHashMap.keySet());
            default:
                eo1 drawScope = (eo1) obj;
                drawScope.getClass();
                long color = this.argument;
                // The stroke is 8.5% and the radius 36% of oc6.b of the size; if that is 100, the
                // stroke is 8.5 and the radius 36.
                float strokeWidth = oc6.b(drawScope.a()) * 0.085f;
                zm6 stroke = new zm6(strokeWidth, 0.0f, 1, 0, 26);
                float radius = oc6.b(drawScope.a()) * 0.36f;
                // The center is half of the x value (high word) and half of the y value (low
                // word).
                float centerX = Float.intBitsToFloat((int) (drawScope.a() >> 32)) / 2.0f;
                float centerY = Float.intBitsToFloat((int) (drawScope.a() & 4294967295L)) / 2.0f;
                // Offsets and sizes are packed as two float bit patterns: x in the high word, y in the low word
                long center = (4294967295L & Float.floatToRawIntBits(centerY)) | (((long) Float.floatToRawIntBits(centerX)) << 32);
                // The arc box is a square of side 2r whose top-left is the center minus r. With
                // center (50,50) and r=36, that gives top-left (14,14) and size 72 by 72. The arc
                // starts at -145 and spans 290.
                long topLeft = (4294967295L & Float.floatToRawIntBits(centerY - radius)) | (((long) Float.floatToRawIntBits(centerX - radius)) << 32);
                long arcSize = (4294967295L & Float.floatToRawIntBits(2.0f * radius)) | (((long) Float.floatToRawIntBits(2.0f * radius)) << 32);
                eo1.h0(drawScope, color, -145.0f, 290.0f, false, topLeft, arcSize, stroke, 832);
                // Both segments start at the center offset by (-0.82r, -0.56r); with center
                // (50,50) and r=36, that is (20.48, 29.84).
                float startX = centerX - (0.82f * radius);
                float startY = centerY - (0.56f * radius);
                long start = (4294967295L & Float.floatToRawIntBits(startY)) | (((long) Float.floatToRawIntBits(startX)) << 32);
                long firstEnd = (4294967295L & Float.floatToRawIntBits(startY - (0.18f * radius))) | (((long) Float.floatToRawIntBits(startX - (0.24f * radius))) << 32);
                eo1.V0(drawScope, color, start, firstEnd, strokeWidth, 480);
                long secondEnd = (4294967295L & Float.floatToRawIntBits(startY - (0.14f * radius))) | (((long) Float.floatToRawIntBits((0.28f * radius) + startX)) << 32);
                eo1.V0(drawScope, color, start, secondEnd, strokeWidth, 480);
                // These two segments start at the center: one ends 0.52r above it, the other at
                // (+0.36r, +0.2r).
                long thirdEnd = (4294967295L & Float.floatToRawIntBits(centerY - (0.52f * radius))) | (((long) Float.floatToRawIntBits(centerX)) << 32);
                eo1.V0(drawScope, color, center, thirdEnd, strokeWidth, 480);
                long fourthEnd = (4294967295L & Float.floatToRawIntBits((radius * 0.2f) + centerY)) | (((long) Float.floatToRawIntBits((0.36f * radius) + centerX)) << 32);
                eo1.V0(drawScope, color, center, fourthEnd, strokeWidth, 480);
                // Falls through to the shared return of k87.a.
                break;
        }
        return k87.a;
    }
}
