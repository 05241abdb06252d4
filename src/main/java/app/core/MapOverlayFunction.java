/*
 * Packs two unrelated callbacks into one Function1; the type byte picks the body at invoke time
 * and decides how the eight Object slots and two state fields are cast. Type 0 draws onto a
 * DrawScope. It first draws pulsing particles that drift against an offset. It then draws a window
 * of up to four lyric lines ending at the latest line whose timestamp has passed, scaled by a
 * spring value about a pivot. Every other type fills a ComponentScope with keyed children in a
 * fixed order: spacers and headers, the studio block, preset lists, a filtered event list, one
 * header and list per brand, and footer items.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapOverlayFunction implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public final FloatState primaryState;
    public final SettableValue secondaryState;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Selects the branch in invoke: 0 is the drawing branch and any other value is the
     * list-building branch.
     */
    public final byte type;

    public MapOverlayFunction(Object first, Object second, Object third, Object fourth, SettableValue primaryState, SettableValue secondaryState, Object fifth, Object sixth, Object seventh, Object eighth, byte type) {
        this.type = type;

        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0: {
                Offset2 offset = (Offset2) first;
                SpringAnimator spring = (SpringAnimator) second;
                Iterable particles = (List) third;
                List lines = (List) fourth;
                Clock2 time = (Clock2) primaryState;
                Clock2 clock = (Clock2) secondaryState;
                AnimatedFloat glow = (AnimatedFloat) fifth;
                ImageRequestFactory loader = (ImageRequestFactory) sixth;
                HashMap gradients = (HashMap) seventh;
                KaraokeBitmaps state = (KaraokeBitmaps) eighth;
                DrawScope scope = (DrawScope) obj;

                // getClass makes a null scope throw NullPointerException before any drawing.
                scope.getClass();
                time.now();
                long gameTime = clock.now();
                float offsetX = offset.x.value;
                float offsetY = offset.y.value;
                // Packs the offset in the two-float layout: x as raw float bits in the high 32
                // bits and y in the low 32.
                long center = Float.floatToRawIntBits(offsetY) & 4294967295L | (long) Float.floatToRawIntBits(offsetX) << 32;
                float speed = spring.value;
                // The pivot sits at half the canvas width and 47% of its height; for a 400 by 800
                // canvas that is (200, 376).
                float pivotX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 2.0f;
                float pivotY = Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) * 0.47f;
                long size = (long) Float.floatToRawIntBits(pivotX) << 32 | Float.floatToRawIntBits(pivotY) & 4294967295L;
                // particleData combines pivot and offset through OffsetMath.plus and is passed to
                // every drawn line.
                long particleData = OffsetMath.plus(size, center);

                for (EdgeMetrics particle : (Iterable<EdgeMetrics>) particles) {
                    // Shift each particle against the offset and wrap it into the canvas bounds
                    float clampedX1 = (particle.x - Float.intBitsToFloat((int) (center >> 32)) * 0.25f) % Float.intBitsToFloat((int) (scope.getSize() >> 32));
                    // Adding the width and taking the remainder again turns a negative remainder
                    // into one inside the canvas. With width 100, x 10 and offset x 80, 10 - 20
                    // gives -10, which becomes 90.
                    float clampedX2 = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) + clampedX1) % Float.intBitsToFloat((int) (scope.getSize() >> 32));
                    float clampedY1 = (particle.y - Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) * 0.25f) % Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL));
                    float clampedY2 = (Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) + clampedY1) % Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL));
                    // The sine term keeps pulse between 0.24 and 1.0, so each particle's alpha
                    // swings between 24% and all of its own alpha.
                    float pulse = (float) Math.sin(glow.current() * 0.9f + particle.phase) * 0.38f + 0.62f;
                    long baseColor = ColorValue.DEFAULT;

                    DrawScope.drawGlyph(scope, ColorValue.withAlpha(particle.alpha * pulse, baseColor), particle.radius,
                            (long) Float.floatToRawIntBits(clampedX2) << 32 | Float.floatToRawIntBits(clampedY2) & 4294967295L,
                            null, 120);
                }

                if (!lines.isEmpty()) {
                    DrawingContext drawContext = scope.getDrawContext();
                    long count = drawContext.getSize();
                    // The canvas is saved before the spring scale and restored through
                    // CanvasState.restore in finally, which runs even if drawing a line throws.
                    drawContext.getCanvas().save();

                    try {
                        ((NativeCanvas) drawContext.transform).scale(speed, speed, size);

                        // Last line whose timestamp has been reached, or -1 if none
                        ListIterator iterator = lines.listIterator(lines.size());
                        int targetLineIndex;
                        // Calling previous and then nextIndex yields the index of the element just
                        // returned. For timestamps 0, 1000 and 2000 with gameTime 1500, the scan
                        // stops at index 1.
                        while (true) {
                            if (!iterator.hasPrevious()) {
                                targetLineIndex = -1;
                                break;
                            }
                            if (((VerseTimings) iterator.previous()).timestamp <= gameTime) {
                                targetLineIndex = iterator.nextIndex();
                                break;
                            }
                        }

                        int nearestIndex = Math.max(0, targetLineIndex - 3);
                        int maxIndex = Math.min(lines.size() - 1, Math.max(targetLineIndex, 0));

                        if (nearestIndex <= maxIndex) {
                            int i = nearestIndex;

                            while (true) {
                                VerseTimings line = (VerseTimings) lines.get(i);
                                float clampedStyle = 1.0f;

                                // The target line draws at full weight. The line before it fades
                                // from 1 as progressFactor grows with the time since the target's
                                // timestamp, reaching 0.28 at a factor of 1. Older lines get 0.28
                                // divided by their distance, such as 0.14 two lines back, and
                                // later lines get 0.
                                if (i == targetLineIndex) {
                                    clampedStyle = 1.0f;
                                } else if (i == targetLineIndex - 1) {
                                    SpringConfig config = LyricsRenderer.instantSpring;

                                    clampedStyle = 1.0f - LyricsRenderer.progressFactor(gameTime - ((VerseTimings) lines.get(targetLineIndex)).timestamp, config) * 0.72f;
                                } else if (i < targetLineIndex) {
                                    clampedStyle = 0.28f / (float) (targetLineIndex - i);
                                } else {
                                    clampedStyle = 0.0f;
                                }

                                // Weights of 0.01 or less are not drawn, which skips the
                                // zero-weight lines.
                                if (!(clampedStyle <= 0.01f)) {
                                    LyricsRenderer.e(scope, line, i == targetLineIndex, gameTime, clampedStyle, particleData, loader, gradients, state);
                                }

                                // The loop stops on equality instead of testing in its header.
                                // maxIndex is at most size - 1, so lines.get stays in range.
                                if (i == maxIndex) {
                                    break;
                                }

                                ++i;
                            }
                        }
                    } finally {
                        CanvasState.restore(drawContext, count);
                    }
                }

                return unit;
            }

            default: {
                Map map = (Map) first;
                Callback2 callback = (Callback2) second;
                SettableValue value = (SettableValue) third;
                MutableIntState throttle = (MutableIntState) fourth;
                Function1 function1 = (Function1) fifth;
                SettableValue state = (SettableValue) sixth;
                RouteSource route = (RouteSource) seventh;
                FloatState floatState = (FloatState) eighth;
                ComponentScope scope = (ComponentScope) obj;

                // Same early null check as the drawing branch.
                scope.getClass();

                // The calls run in a fixed order: two unkeyed spacers, the band header, then the
                // studio block and each later section.
                ComponentScope.addChild(scope, null, Drawing.topSpacer, 3);
                ComponentScope.addChild(scope, null, Drawing.bottomSpacer, 3);
                ComponentScope.addChild(scope, "band", Drawing.bandHeader, 2);

                // The studio block captures the callback, value, throttle and both state fields.
                ScreenLambda lambdaComposable = new ScreenLambda(callback, value, throttle, primaryState, secondaryState, (byte) 2);
                ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1724816803, true, lambdaComposable);
                ComponentScope.addChild(scope, "studio", lambda, 2);
                ComponentScope.addChild(scope, "tunings", Drawing.tuningsHeader, 2);

                // The preset section is sized from EqualizerPresets.PRESETS, and its builder, item
                // state and item lambda all share that list.
                List presets = EqualizerPresets.PRESETS;
                ActionDispatcher actionDispatcher = new ActionDispatcher((byte) 11);
                int size = presets.size();
                ItemBuilder itemBuilder = new ItemBuilder(actionDispatcher, presets, (byte) 7);
                ItemState itemState = new ItemState((byte) 5, presets, false);

                ItemListLambda itemListLambda = new ItemListLambda(presets, function1, state, primaryState, (byte) 0);
                ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(802480018, true, itemListLambda);
                scope.addChildInternal(size, itemBuilder, itemState, lambda2);

                OwnSectionLambda composables = new OwnSectionLambda(route, (byte) 6);
                ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-1119042021, true, composables);
                ComponentScope.addChild(scope, "own", lambda3, 2);

                // floatState's value is cast to a List. Only events whose id is not custom:spline
                // are copied into splineEvents, and they keep their original order.
                Iterable iterable = (List) floatState.getValue();
                List splineEvents = new ArrayList();
                for (Object next : iterable) {
                    if (!LayoutHelper.equalsNullSafe(((Event) next).id, "custom:spline")) {
                        splineEvents.add(next);
                    }
                }
                ActionDispatcher eventAction = new ActionDispatcher((byte) 12);
                int splineSize = splineEvents.size();
                ItemBuilder eventBuilder = new ItemBuilder(eventAction, splineEvents, (byte) 8);
                ItemListHolder splineState = new ItemListHolder(splineEvents, (byte) 2);

                PlaylistLambda playlistLambda = new PlaylistLambda(splineEvents, callback, function1, state, primaryState);
                ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(802480018, true, playlistLambda);
                // The kept events, not the full list, supply both the count and the items of this
                // section.
                scope.addChildInternal(splineSize, eventBuilder, splineState, lambda4);

                ComponentScope.addChild(scope, "phones", Drawing.phonesHeader, 2);

                // Each map entry adds a header keyed from the brand: prefix and the brand name,
                // followed by a list of that brand's presets. Entries follow the map's own
                // iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String brand = (String) entry.getKey();
                    List brandPresets = (List) entry.getValue();

                    String prefix = MessageFormat2.format("brand:", brand);
                    ActionDispatcher brandAction = new ActionDispatcher((byte) 13);
                    int brandSize = brandPresets.size();
                    ItemBuilder builder = new ItemBuilder(brandAction, brandPresets, (byte) 9);

                    ItemState brandState = new ItemState((byte) 6, brandPresets, false);

                    ItemListLambda listLambda = new ItemListLambda(brandPresets, function1, state, primaryState, (byte) 1);
                    ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(802480018, true, listLambda);
                    ComponentScope.addChild(scope, prefix, new ComposableLambdaImpl(82689979, true, new BrandHeaderLambda(brand, (byte) 3)), 2);
                    scope.addChildInternal(brandSize, builder, brandState, lambda5);
                }

                // The footer items come after all brand sections.
                ComponentScope.addChild(scope, "foot", Drawing.footer, 2);
                ComponentScope.addChild(scope, "colophon", Drawing.colophon, 2);

                return unit;
            }
        }
    }
}
