/*
 * Runs one of two callbacks picked by mode, with the nine fields reused as generic slots whose
 * meaning depends on which constructor was used. Mode 0 takes a DrawScope and draws up to three
 * rounded-rectangle covers, placing them from the canvas size, an offset, a progress value and an
 * idle pulse, and caches each cover's path between calls. Mode 1 takes a ComponentScope and adds
 * list children in a fixed order: leading item, header, an optional order control, then an empty
 * item, keyed items or a song section, and last a colophon. Both modes return Unit.INSTANCE.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1 {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final List items;
    public final Object sixth;
    public final Object seventh;
    public final Object fourth;
    public final Object fifth;

    /**
     * Mode 0 slots: first translationX, second progress, third idlePulse, items covers, sixth
     * paths, seventh cachedSizes, fourth averageColors, fifth progressAnimators.
     */
    public DrawLambda(ClickAction translationX, ClickAction progress, Animatable2 idlePulse, List covers, IconPath[] paths, float[] cachedSizes, List averageColors, List progressAnimators) {
        this.mode = 0;
        this.first = translationX;
        this.second = progress;
        this.third = idlePulse;
        this.items = covers;
        this.sixth = paths;
        this.seventh = cachedSizes;
        this.fourth = averageColors;
        this.fifth = progressAnimators;
    }

    /**
     * Mode 1 slots: first contentPadding, second component, third orderSong, fourth songsExpanded,
     * fifth heroArtwork, sixth heroInVisualMode, seventh model.
     */
    public DrawLambda(IntValueState contentPadding, List items, HeaderInfo component, SettableValue orderSong, SettableValue songsExpanded, ClickAction heroArtwork, SettableValue heroInVisualMode, ChartController model) {
        this.mode = 1;
        this.first = contentPadding;
        this.items = items;
        this.second = component;
        this.third = orderSong;
        this.fourth = songsExpanded;
        this.fifth = heroArtwork;
        this.sixth = heroInVisualMode;
        this.seventh = model;
    }

    @Override
    public final Object invoke(Object p0) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        List items = this.items;
        Object first = this.first;
        switch (mode) {
            case 0:
                ClickAction translationX = (ClickAction) first;
                ClickAction progress = (ClickAction) second;
                Animatable2 idlePulse = (Animatable2) third;
                IconPath[] paths = (IconPath[]) sixth;
                float[] cachedSizes = (float[]) seventh;
                List averageColors = (List) fourth;
                List progressAnimators = (List) fifth;
                DrawScope versions = (DrawScope) p0;
                versions.getClass();
                float offset = ((Number) translationX.invoke()).floatValue();
                float progressValue = ((Number) progress.invoke()).floatValue();
                // Progress below 0.01 is clamped to 0.01, so the inverse never divides by zero and
                // tops out at 100; progress 0.5 gives 2, which doubles every dp distance scaled by
                // it below.
                float inverseProgress = 1.0F / (progressValue < 0.01F ? 0.01F : progressValue);
                // Vertical drop shared by all covers, in pixels: offset 1, pulse 0.5 and progress
                // 1 give 22 + 3.5 = 25.5 dp.
                float descent = versions.dpToPx((offset * 22.0F) + (((Number) idlePulse.currentValue()).floatValue() * 7.0F * inverseProgress));
                // At most three covers are drawn, so paths, averageColors and progressAnimators
                // need at least min entries and cachedSizes at least 2 * min.
                int min = Math.min(3, items.size());
                for (int i = 0; i < min; i++) {
                    boolean isFloorArtFanOut;
                    // A single cover gets a centered layout; two or three are stacked and fanned.
                    if (min == 1) {
                        isFloorArtFanOut = true;
                    } else {
                        isFloorArtFanOut = false;
                    }
                    // The packed size holds the width in its high 32 bits and the height in its low 32 bits.
                    float size;
                    if (isFloorArtFanOut) {
                        // Single cover takes 82% of the width, e.g. 328 px on a 400 px canvas.
                        size = Float.intBitsToFloat((int) (versions.packedSize() >> 32)) * 0.82F;
                    } else {
                        size = Formatter.stepScale(i, 0.05F, 0.64F, Float.intBitsToFloat((int) (versions.packedSize() >> 32)));
                    }
                    float height;
                    if (isFloorArtFanOut) {
                        height = Float.intBitsToFloat((int) (versions.packedSize() & 0xffffffffL)) * 0.44F;
                    } else {
                        height = Float.intBitsToFloat((int) (versions.packedSize() & 0xffffffffL)) * 0.4F;
                    }
                    float swingX;
                    if (isFloorArtFanOut) {
                        // Centers horizontally: (400 - 328) / 2 = 36 px in the example above.
                        swingX = (Float.intBitsToFloat((int) (versions.packedSize() >> 32)) - size) / 2.0F;
                    } else {
                        // Stacked covers align to the right edge, each later index pushed left by
                        // a further 12 dp, starting at 10 dp, all times inverseProgress.
                        swingX = ((Float.intBitsToFloat((int) (versions.packedSize() >> 32)) - (versions.dpToPx((i * 12) + 10) * inverseProgress)) - size);
                    }
                    float baseY;
                    if (isFloorArtFanOut) {
                        baseY = Float.intBitsToFloat((int) (versions.packedSize() & 0xffffffffL)) * 0.1F;
                    } else {
                        // Each later stacked cover starts 4 dp lower, scaled by inverseProgress.
                        baseY = (Float.intBitsToFloat((int) (versions.packedSize() & 0xffffffffL)) * 0.14F) + (versions.dpToPx(i * 4) * inverseProgress);
                    }
                    // The drop is weighted 1, 0.75 and 0.5 for indexes 0, 1 and 2, so front covers
                    // move more than back ones.
                    float walk = baseY - ((1.0F - (0.25F * i)) * descent);
                    float jitter;
                    if (isFloorArtFanOut) {
                        jitter = 0.0F;
                    } else {
                        // Rotation spreads evenly about the middle index: with three covers and
                        // offset 0 the angles are -2.2, 0 and 2.2, and offset 1 doubles them.
                        jitter = (i - ((min - 1) / 2.0F)) * 2.2F * (1.0F + offset);
                    }
                    // Corner radius, used for both axes of the rounded rectangle.
                    float inset = versions.dpToPx(5.0F) * inverseProgress;
                    IconPath path = paths[i];
                    int j = i * 2;
                    // cachedSizes holds a (size, inset) pair per cover at 2i and 2i+1; the path is
                    // rebuilt only when either value changes.
                    if (cachedSizes[j] != size || cachedSizes[j + 1] != inset) {
                        path.reset();
                        IconPath.addRoundRect(path, RoundRects.of(0.0F, 0.0F, size, height, (Float.floatToRawIntBits(inset) & 4294967295L) | ((long) Float.floatToRawIntBits(inset) << 32)));
                        cachedSizes[j] = size;
                        cachedSizes[j + 1] = inset;
                    }
                    ((NativeCanvas) versions.canvasHandle().transform).translate(swingX, walk);
                    float halfW = size / 2.0F;
                    float halfH = height / 2.0F;
                    // The translation just applied is undone in the outer finally, so each cover
                    // is placed from the original origin even if drawing throws.
                    try {
                        // Rotation pivot at the cover's centre, with half the width in the high 32
                        // bits and half the height in the low 32 bits.
                        long packedHalf = (Float.floatToRawIntBits(halfH) & 4294967295L) | ((long) Float.floatToRawIntBits(halfW) << 32);
                        DrawingContext canvasHandle = versions.canvasHandle();
                        // Canvas state and size are saved here and restored in the finally, so the
                        // rotation does not carry over to the next cover.
                        long savedSize = canvasHandle.size();
                        canvasHandle.canvas().save();
                        try {
                            ((NativeCanvas) canvasHandle.transform).rotate(jitter, packedHalf);
                            DrawScope.drawPathDefault(versions, path, Color2.DEFAULT, null, 60);
                            PathPainter paint = (PathPainter) averageColors.get(i);
                            // A null entry draws only the base path, with no overlay.
                            if (paint != null) {
                                paint.paint(versions, path, new PackedSize((Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(size) << 32)), ((Number) ((ClickAction) progressAnimators.get(i)).invoke()).floatValue(), null);
                            }
                        } finally {
                            canvasHandle.canvas().restore();
                            canvasHandle.setSize(savedSize);
                        }
                    } finally {
                        ((NativeCanvas) versions.canvasHandle().transform).translate(-swingX, -walk);
                    }
                }
                return unit;
            default:
                FloatState contentPadding = (FloatState) first;
                HeaderInfo component = (HeaderInfo) second;
                wi4 orderSong = (wi4) third;
                wi4 songsExpanded = (wi4) fourth;
                ClickAction heroArtwork = (ClickAction) fifth;
                FloatState heroInVisualMode = (FloatState) sixth;
                ChartController model = (ChartController) seventh;
                ComponentScope scope = (ComponentScope) p0;
                scope.getClass();
                // The leading item and the header are always added, even when nothing else is.
                ComponentScope.addChild(scope, null, EffectHelper.leadingItem, 3);
                SongListLambda songListItems = new SongListLambda(component, items, orderSong, songsExpanded);
                ComponentScope.addChild(scope, "head", new ComposableLambdaImpl(-1872118304, true, songListItems), 2);
                // A count of zero or less leaves only those two children.
                int visibleCount = ((Number) contentPadding.getValue()).intValue();
                if (visibleCount > 0) {
                    // The order control appears only for two or more items while orderSong is
                    // false.
                    if (items.size() > 1 && !((Boolean) orderSong.getValue()).booleanValue()) {
                        OrderLambda seekerProgress = new OrderLambda(heroArtwork, (byte) 6);
                        ComponentScope.addChild(scope, "order", new ComposableLambdaImpl(1404969061, true, seekerProgress), 2);
                    }
                    if (items.isEmpty()) {
                        ComponentScope.addChild(scope, null, EffectHelper.emptyItem, 3);
                    } else if (((Boolean) orderSong.getValue()).booleanValue()) {
                        // With orderSong true, the first visibleCount items become keyed children
                        // drawn with songsExpanded.
                        List items2 = ListUtils.take(items, visibleCount);
                        ItemKeyFactory keyContentType = new ItemKeyFactory((byte) 0);
                        int count = items2.size();
                        ItemKeyLambda dragFloorArtAtHero = new ItemKeyLambda(keyContentType, items2, (byte) 23);
                        TypeLambda dragFloorArtAtHero2 = new TypeLambda((byte) 21, items2, false);
                        ItemsLambda dragFloorArtThisFrame = new ItemsLambda(items2, songsExpanded, (byte) 4);
                        scope.addChildInternal(count, dragFloorArtAtHero, dragFloorArtAtHero2, new ComposableLambdaImpl(802480018, true, dragFloorArtThisFrame));
                    } else {
                        List items3 = ListUtils.take(items, visibleCount);
                        // The track id is null when no current track is set, and is passed to the
                        // section as is.
                        Track track = ((CurrentTrackHolder) heroInVisualMode.getValue()).currentTrack();
                        String id = track != null ? track.trackId : null;
                        // The click lambda gets the full items list, not the truncated items3.
                        SongListComposables.addSongSection(scope, items3, id, ((CurrentTrackHolder) heroInVisualMode.getValue()).playbackState(), "t", new SongClickLambda(model, items, (byte) 10));
                    }
                    // The colophon is added only when the count is exactly Integer.MAX_VALUE.
                    if (visibleCount == Integer.MAX_VALUE) {
                        ComponentScope.addChild(scope, "colophon", EffectHelper.colophonItem, 2);
                    }
                }
                return unit;
        }
    }

}
