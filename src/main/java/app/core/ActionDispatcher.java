/*
 * Holds many small callbacks in one class. The byte given to the constructor picks which branch of
 * invoke runs, so one instance always acts as one callback. Each branch casts the argument to the
 * type it expects. It then does nothing, draws into a drawing scope, sets labels or flags on a
 * target, transforms a string, reads a value, or builds a cached background bitmap. Most branches
 * return UnitValue.INSTANCE and the rest return the value they computed. An argument of the wrong
 * type for the chosen kind fails at the cast with ClassCastException.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.util.LruCache;

import java.util.Locale;

import kotlinx.serialization.json.JsonBuilder;

public final class ActionDispatcher implements Invokable, ScopeBlock {
    /**
     * Selects the branch of invoke and is fixed at construction. Values 0 to 28 have their own
     * cases, and any other value takes the default branch.
     */
    public final byte kind;

    public ActionDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        String text;
        // Kinds 0, 3, 8, 9, 10 and 21 to 24 never read their cast local, but the cast still checks
        // the argument's type before UnitValue.INSTANCE is returned.
        switch (this.kind) {
            case 0:
                TextLayoutResult layoutEvent = (TextLayoutResult) obj;
                return UnitValue.INSTANCE;
            case 1:
                DrawingScope drawScope = (DrawingScope) obj;
                drawScope.getClass();
                ShapeDrawing.drawBorder(drawScope, 1.0f, drawScope.getCenter(), ColorValue2.dimension(drawScope.getSize()));
                return UnitValue.INSTANCE;
            case 2:
                DrawingScope drawScope2 = (DrawingScope) obj;
                drawScope2.getClass();
                // Fills a circle whose radius is half the dimension taken from the scope size. Its
                // radial gradient runs from opaque black at the centre, through black at 0.36
                // alpha at 35% of the radius, to transparent at the edge, so the shade fades
                // outward.
                DrawingScope.drawCircle(drawScope2, BrushFactory.radialGradient(new AccountTarget[]{new AccountTarget(Float.valueOf(0.0f), new ColorValue(ColorValue.BLACK)), new AccountTarget(Float.valueOf(0.35f), new ColorValue(ColorValue.withAlpha(0.36f, ColorValue.BLACK))), new AccountTarget(Float.valueOf(1.0f), new ColorValue(ColorValue.TRANSPARENT))}, drawScope2.getCenter(), ColorValue2.dimension(drawScope2.getSize()) / 2.0f), ColorValue2.dimension(drawScope2.getSize()) / 2.0f, 0L, 124);
                return UnitValue.INSTANCE;
            case 3:
                Placeable placementItem = (Placeable) obj;
                return UnitValue.INSTANCE;
            case 4:
                Modifier2 element = (Modifier2) obj;
                // Only NodeElement instances pass through; any other modifier element yields null.
                if (element instanceof NodeElement) {
                    return (NodeElement) element;
                }
                return null;
            case 5:
                text = (String) obj;
                text.getClass();
                // Quote the field when it holds a separator, a quote or a line break.
                for (int i = 0; i < text.length(); i++) {
                    char charAt = text.charAt(i);
                    if (charAt == ',' || charAt == '"' || charAt == '\n' || charAt == '\r') {
                        // Embedded quotes are doubled and the whole field is wrapped in quotes, so
                        // a,b becomes "a,b" and say "hi" becomes "say ""hi""". Text without any of
                        // the four characters is returned unchanged.
                        text = MessageFormat2.concat("\"", StringCheckKt.replace(text, "\"", "\"\""), "\"");
                        break;
                    }
                }
                return text;
            case 6:
                ValueHolder valueHolder = (ValueHolder) obj;
                valueHolder.getClass();
                return valueHolder.getValue();
            case 7:
                return Converters.convert(obj);
            case 8:
                TextLayoutResult layoutEvent2 = (TextLayoutResult) obj;
                return UnitValue.INSTANCE;
            case 9:
                TextLayoutResult layoutEvent3 = (TextLayoutResult) obj;
                return UnitValue.INSTANCE;
            case 10:
                Placeable placementItem2 = (Placeable) obj;
                return UnitValue.INSTANCE;
            case 11:
                Event event = (Event) obj;
                event.getClass();
                // Kinds 11, 12 and 13 are identical, and all three return the event's id.
                return event.id;
            case 12:
                Event event2 = (Event) obj;
                event2.getClass();
                return event2.id;
            case 13:
                Event event3 = (Event) obj;
                event3.getClass();
                return event3.id;
            case 14:
                DrawingScope drawScope3 = (DrawingScope) obj;
                drawScope3.getClass();
                // The inset is 20 units converted with toPx, so at 2 pixels per unit the line
                // starts 40 pixels in. Offsets are packed into a long with the x float's bits in
                // the upper 32 and the y float's bits in the lower 32. The y bits are masked with
                // 4294967295L so a sign bit cannot spill into the x half. The end x is the width,
                // read from the upper half of the size, minus the inset, and y is 0 for both
                // points.
                float inset = drawScope3.toPx(20.0f);
                // Horizontal line along the top edge, inset on both sides.
                DrawingScope.drawLine(drawScope3, ColorValue.withAlpha(0.16f, Color2.DARK),
                        (((long) Float.floatToRawIntBits(inset)) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 4294967295L),
                        (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope3.getSize() >> 32)) - inset)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(0.0f))),
                        drawScope3.toPx(0.5f), 496);
                return UnitValue.INSTANCE;
            case 15:
                ActionSink actionSink = (ActionSink) obj;
                actionSink.getClass();
                ActionUtils.setLabel(actionSink, "Explicit");
                return UnitValue.INSTANCE;
            case 16:
                Animatable3 animatable3 = (Animatable3) obj;
                animatable3.getClass();
                animatable3.setCompositingStrategy(1);
                return UnitValue.INSTANCE;
            case 17:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                jsonBuilder.getClass();
                // Lets JSON decoding skip keys the target class does not declare instead of
                // failing on them.
                jsonBuilder.setIgnoreUnknownKeys(true);
                return UnitValue.INSTANCE;
            case 18:
                text = (String) obj;
                text.getClass();
                // Trims the string, then lower-cases it with Locale.ROOT so the result does not
                // depend on the device language. Every WHITESPACE match is then replaced by a
                // single space.
                text = StringOpsKt.trim(text).toString().toLowerCase(Locale.ROOT);
                text.getClass();
                return MetadataResolver.WHITESPACE.replace(text, " ");
            case 19:
                DataCorruptionException exception = (DataCorruptionException) obj;
                exception.getClass();
                // A corrupted session config store is logged and answered with Alignments.DEFAULT
                // rather than rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                return Alignments.DEFAULT;
            case 20:
                // Kind 20 is the identity: the argument is returned as is.
                return obj;
            case 21:
                Placeable placementItem3 = (Placeable) obj;
                return UnitValue.INSTANCE;
            case 22:
                Placeable placementItem4 = (Placeable) obj;
                return UnitValue.INSTANCE;
            case 23:
                PackedOffset gestureEvent = (PackedOffset) obj;
                return UnitValue.INSTANCE;
            case 24:
                PackedOffset gestureEvent2 = (PackedOffset) obj;
                return UnitValue.INSTANCE;
            case 25:
                DrawShape drawShape = (DrawShape) obj;
                drawShape.getClass();
                LruCache cache = ShapeCache.CACHE;
                // Width and height are unpacked from the owner's size, with floats in the upper
                // and lower 32 bits, and then rounded. A 120.4 by 48.6 size therefore gives the
                // key parts 120 and 49.
                int width = CollectionUtils.roundToInt(Float.intBitsToFloat((int) (drawShape.owner.getSize() >> 32)));
                int height = CollectionUtils.roundToInt(Float.intBitsToFloat((int) (drawShape.owner.getSize() & 4294967295L)));
                String key = Formatter.join(width, height, "back:", ":");
                LruCache cache2 = ShapeCache.CACHE;
                BitmapHolder bitmapHolder;
                // The cache is locked only around get and put. Two callers may render the same
                // size at the same time, and the later put replaces the earlier holder.
                synchronized (cache2) {
                    bitmapHolder = (BitmapHolder) cache2.get(key);
                }
                // Render the shape once per size and reuse the bitmap.
                if (bitmapHolder == null) {
                    // Bitmap.createBitmap rejects a zero or negative dimension, so each side is
                    // raised to at least 1. The shader and path still receive the unclamped width
                    // and height.
                    int bitmapWidth = width < 1 ? 1 : width;
                    int bitmapHeight = height < 1 ? 1 : height;
                    Bitmap createBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                    createBitmap.getClass();
                    Canvas canvas = new Canvas(createBitmap);
                    Paint paint = new Paint(1);
                    paint.setShader(ShapeCache.createShader(ItemCard.surfaceColor, ItemCard.darkSurfaceColor, height));
                    canvas.drawPath(ShapeCache.createPath(ShapeKind.TAB_LEFT, width, height, drawShape), paint);
                    // A HARDWARE copy is immutable and lives in graphics memory; if it cannot be
                    // made, an ARGB_8888 copy is tried. The drawn bitmap is recycled only when
                    // some copy exists. If both copies fail, the drawn bitmap itself is prepared
                    // and stored.
                    Bitmap copy = createBitmap.copy(Bitmap.Config.HARDWARE, false);
                    if (copy == null) {
                        copy = createBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    }
                    if (copy != null) {
                        createBitmap.recycle();
                        bitmapHolder = new BitmapHolder(copy);
                    } else {
                        createBitmap.prepareToDraw();
                        bitmapHolder = new BitmapHolder(createBitmap);
                    }
                    synchronized (cache2) {
                        cache2.put(key, bitmapHolder);
                    }
                }
                // The cached bitmap is handed to drawBehind through a LambdaInvoker of kind 1.
                return drawShape.drawBehind(new LambdaInvoker(bitmapHolder, (byte) 1));
            case 26:
                Animatable3 animatable32 = (Animatable3) obj;
                animatable32.getClass();
                animatable32.setScaleX(1.3f);
                animatable32.setScaleY(1.3f);
                return UnitValue.INSTANCE;
            case 27:
                ActionSink actionSink2 = (ActionSink) obj;
                actionSink2.getClass();
                ActionUtils.setLabel(actionSink2, "More");
                ActionUtils.setRole(actionSink2, 0);
                return UnitValue.INSTANCE;
            case 28:
                ActionSink actionSink3 = (ActionSink) obj;
                actionSink3.getClass();
                ActionUtils.setLabel(actionSink3, "Kept on this phone");
                return UnitValue.INSTANCE;
            default:
                ActionSink actionSink4 = (ActionSink) obj;
                actionSink4.getClass();
                // Any kind without its own case lands here and only sets role 0 on the target.
                ActionUtils.setRole(actionSink4, 0);
                return UnitValue.INSTANCE;
        }
    }
}
