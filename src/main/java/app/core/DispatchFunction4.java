/*
 * One Function1 class whose kind byte, fixed at construction, selects which of thirteen bodies
 * invoke runs on the captured object and the argument. Kinds 0 through 11 each have a case, and
 * any other value runs the playlist-to-feed mapping in default. Each case casts captured and the
 * argument to its own types, so a wrong pairing of kind and captured object fails with
 * ClassCastException on the first call. Several cases return Unit, while others return a flag, a
 * number or a built object.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

// One class for several one-argument lambdas; kind picks the body that runs.
public final class DispatchFunction4 implements Function1 {
    public final byte kind;
    public final Object captured;

    /**
     * Always builds a kind-3 wrapper around another DispatchFunction4, which case 3 then invokes
     * on the child of each matching node.
     */
    public DispatchFunction4(DispatchFunction4 target, OverloadMarker marker) {
        this.kind = 3;
        this.captured = target;
    }

    @Override
    public Object invoke(Object obj) {
        byte kind = this.kind;
        boolean passes = true;
        Object captured = this.captured;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                Collection outputSet = (LinkedHashSet) captured;
                JsonObject jsonObject = (JsonObject) obj;
                jsonObject.getClass();
                CompiledPattern pattern = SpotifyLinks.emptyPattern;
                // Example: a uri made of the playlist prefix followed by abc?si=1 becomes abc once
                // the prefix is removed and the rest is cut at '?'. It is added only if the
                // pattern accepts it, and a missing uri or any other prefix adds nothing.
                String uri = SpotifyLinks.getStringField(jsonObject, "uri");
                if (uri != null && StringCheckKt.startsWith(uri, "spotify:playlist:", false)) {
                    String raw = StringOpsKt.removePrefix(uri, "spotify:playlist:");
                    String trimmed = StringOpsKt.substringBefore('?', raw, raw);
                    if (SpotifyLinks.emptyPattern.matches(trimmed)) {
                        outputSet.add(trimmed);
                    }
                }
                return unit;

            case 1:
                WaveformData holder = (WaveformData) captured;
                int count = (Integer) obj;
                IntervalData holderImpl = (IntervalData) holder;
                // Returns false for counts below 3 and true otherwise, so 2 gives false and 3
                // gives true.
                return count < 3 ? false : passes;

            case 2:
                Drawable drawable = (Drawable) captured;
                DrawScope scope = (DrawScope) obj;
                Canvas canvas2 = scope.getDrawContext().getCanvas();

                long size = scope.getSize();
                // The packed size holds the width float in the high 32 bits and the height float
                // in the low 32 bits; casting to int truncates, so a width of 120.9 gives bounds
                // 120 wide.
                int width = (int) Float.intBitsToFloat((int) (size >> 32));
                int height = (int) Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));

                drawable.setBounds(0, 0, width, height);
                drawable.draw(CanvasUtils.toNativeCanvas(canvas2));
                return unit;

            case 3:
                DispatchFunction4 visitor = (DispatchFunction4) captured;
                ValueProvider3 keyMatch = (ValueProvider3) obj;
                Boolean traversed;

                if (keyMatch instanceof TextContextMenuDataNode) {
                    // For a matching node the visitor gets the node's L field and the case returns
                    // TRUE; any other node logs an error and returns null.
                    visitor.invoke(((TextContextMenuDataNode) keyMatch).L);
                    traversed = Boolean.TRUE;
                } else {
                    Logger3.reportError("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    traversed = null;
                }
                return traversed;

            case 4:
                BlockReceiver receiver = (BlockReceiver) captured;
                Function1 block = (Function1) obj;
                // The argument is the block, and captured is passed to it as its single parameter.
                block.invoke(receiver);
                return unit;

            case 5:
                // Moves the start by the delta, kept between 0 and the end.
                OffsetRange range = (OffsetRange) captured;
                float delta = (float) ((Float) obj).floatValue();
                FloatState startProp = range.start;
                float originalStart = startProp.getFloatValue();
                float potentialEnd = originalStart + delta;

                float finalDelta;
                // Example: start 2, end 10, delta 9 reaches 11, past the end, so 8 is applied and
                // start becomes 10. Start 2 with delta -5 reaches -3, below zero, so -2 is
                // applied. The applied delta, not the requested one, is returned.
                if (potentialEnd > range.end.getFloatValue()) {
                    finalDelta = range.end.getFloatValue() - startProp.getFloatValue();
                } else if (potentialEnd < 0f) {
                    finalDelta = -startProp.getFloatValue();
                } else {
                    finalDelta = delta;
                }

                startProp.setFloatValue(startProp.getFloatValue() + finalDelta);

                return Float.valueOf(finalDelta);


            case 6:
                // Runs the captured function and returns the negation of its Boolean result.
                return !(Boolean) ((EdgePaint) captured).invoke(obj);

            case 7:
                return (Comparable) ((EdgePaint) captured).invoke(obj);

            case 8:
                // Draws the full track, then the progress part, along the vertical middle.
                Float progress = (Float) captured;
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                long trackColor = Color2.baseColor;
                // Offsets pack x into the high 32 bits and y into the low 32 bits. Both lines sit
                // at y = height / 2 and use the full height as stroke width; the track is drawn at
                // alpha 0.14 across the whole width.
                DrawScope.drawLine(drawScope, ColorValue.withAlpha(0.14f, trackColor), ((long) Float.floatToRawIntBits(0f) << 32) |
                           (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) / 2f) & 0xFFFFFFFFL),
                    ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32) |
                    (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) / 2f) & 0xFFFFFFFFL),
                    Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)), 496);

                long progressOffset = ((long) Float.floatToRawIntBits(0f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) / 2f) & 0xFFFFFFFFL);

                // Progress is clamped to 0..1 before scaling, so width 200 with progress 1.3 draws
                // 200 and with -0.2 draws 0.
                float progressLength = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * MathUtils.coerceIn(progress, 0f, 1f);

                long progressSize = ((long) Float.floatToRawIntBits(progressLength) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) / 2f) & 0xFFFFFFFFL);

                DrawScope.drawLine(drawScope, ColorValue.withAlpha(0.85f, trackColor), progressOffset,
                    progressSize,
                    Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)), 496);
                return unit;

            case 9:
                EffectTarget target = (EffectTarget) captured;
                EffectScope effectScope = (EffectScope) obj;
                return new CleanupRunnable(target, (byte) 16);

            case 10:
                // Splits the packed value into its two halves.
                float[] density = (float[]) captured;
                long mark = ((DelayMarker) obj).packedValue;
                // Each half is taken as a signed int and stored as a float, so packed
                // 0x0000000500000003 yields 5.0 and 3.0.
                density[0] = (int) (mark >> 32);
                density[1] = (int) (mark & 0xFFFFFFFFL);
                return unit;

            case 11:
                UpdateManager manager = (UpdateManager) captured;
                ActionEvent event = (ActionEvent) obj;
                // Every call runs remindLater on the captured manager.
                manager.remindLater();
                return unit;

            default:
                Destination2 dest = (Destination2) captured;
                LoadParams params = (LoadParams) obj;
                params.getClass();
                // The collection is mapped with the destination key after any leading "VL" is
                // stripped, so "VLabc" maps as "abc" and "abc" stays "abc".
                PlaylistData result = ThumbnailMapper.mapSongCollection(params, StringOpsKt.removePrefix(dest.key, "VL"));
                ResourceRef resRef = result.resource;
                ArrayList songs = result.items;
                String name = resRef.label;

                // True only when the list is not empty and every track is a video.
                boolean isVideo = false;
                if (!songs.isEmpty()) {
                    boolean allVideo = true;
                    if (!songs.isEmpty()) {

                        for (Object o : songs) {
                            Track item = (Track) o;
                            MediaKind type = item.kind;
                            if (type != MediaKind.MUSIC_VIDEO && type != MediaKind.VIDEO) {
                                allVideo = false;
                                break;
                            }
                        }

                    }
                    isVideo = allVideo;
                }
                String pureLabel = resRef.label;
                // The result's label serves both as the single item's label and as the feed name.
                return new Feed(CollectionUtils.listOf(new MediaItem(pureLabel, songs, null, null, isVideo, 44)), name, null, null, null, 28);
        }
    }

    public DispatchFunction4(Object obj, byte b) {
        this.kind = b;
        this.captured = obj;
    }
}
