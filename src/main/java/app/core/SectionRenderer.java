/*
 * One Function1 whose variant picks among five behaviours, each reading its inputs from the six
 * captured fields and from its argument. Variant 0 places measured children in a box. Variants 1
 * to 4 fill a ComponentScope with the rows of a detail screen, a dm song list, a song list with
 * ordering and a history list. Any other variant handles a tap on the player screen by seeking or
 * toggling the queue. Every branch returns Unit.INSTANCE except variant 1 on an unrecognised
 * source, which returns null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SectionRenderer implements Function1 {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Fields are stored in argument order. What each slot holds depends on variant, as the casts
     * in invoke show, so a caller must pass objects of the types the chosen branch expects or
     * invoke fails with ClassCastException.
     */
    public SectionRenderer(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object object) {
        switch (variant) {
            case 0: {
                final PlacementScope[] placeables = (PlacementScope[]) first;
                final List measurables = (List) second;
                final IntrinsicMeasureScope measureScope = (MeasureScope) third;
                final FloatHolder2 boxWidth = (FloatHolder2) fourth;
                final FloatHolder2 boxHeight = (FloatHolder2) fifth;
                final BoxMeasurePolicy policy = (BoxMeasurePolicy) sixth;
                final Placeable placementScope = (Placeable) object;
                // n advances in step with i, so placeable i is placed with measurables.get(i);
                // measurables must hold at least as many entries as placeables.
                int n = 0;
                for (int n2 = placeables.length, i = 0; i < n2; ++i) {
                    // Each child is placed with the scope's layout direction, the box width and
                    // height values read at this call, and the policy's alignment.
                    BoxKt.placeInBox(placementScope, placeables[i], (Measurable) measurables.get(n), measureScope.getLayoutDirection(), boxWidth.value, boxHeight.value, policy.alignment);
                    ++n;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final MetadataSource source = (MetadataSource) first;
                final Function0 retry = (Function0) second;
                final ChartController controller = (ChartController) third;
                final LayoutProvider taskScope = (LayoutProvider) fourth;
                final AppContainer container = (AppContainer) fifth;
                final ReadableValue currentTrack = (ReadableValue) sixth;
                final ComponentScope componentScope = (ComponentScope) object;
                // An Absent source gets the loading content plus a progress item and no colophon.
                if (LayoutHelper.equalsNullSafe(source, Absent.INSTANCE)) {
                    ComponentScope.children(componentScope, null, DetailComposables.loadingContent, 3);
                    LoadingItems.progressItem(componentScope, 0.0f, 3);
                }
                else if (source instanceof UserMessage) {
                    // A UserMessage source gets the error content followed by an error block that
                    // captures the source and the retry function.
                    ComponentScope.children(componentScope, null, DetailComposables.errorContent, 3);
                    final ErrorContentLambda errorContent = new ErrorContentLambda(source, retry, (byte)1);
                    ComponentScope.children(componentScope, null, new ComposableLambdaImpl(-2144133196, true, errorContent), 3);
                }
                else {
                    // A source of any type other than Absent, UserMessage or Present is reported,
                    // and the function returns null instead of Unit.
                    if (!(source instanceof Present)) {
                        Logger3.reportUnmatched();
                        return null;
                    }
                    final MediaRecord mediaRecord = (MediaRecord)((Present)source).value;
                    final RecordLambda heroContent = new RecordLambda(mediaRecord, (byte)3);
                    // For a Present source, rows appear in this order: hero, screen content, one
                    // item per entry, optional notes, then colophon.
                    ComponentScope.children(componentScope, "hero", new ComposableLambdaImpl(1677667084, true, heroContent), 2);
                    final ScreenLambda screenContent = new ScreenLambda(controller, mediaRecord, taskScope, container, currentTrack);
                    ComponentScope.children(componentScope, null, new ComposableLambdaImpl(702827253, true, screenContent), 3);
                    final ArrayList entries = mediaRecord.entries;
                    final SelectorLambda selector = new SelectorLambda((byte)4);
                    final int intValue = entries.size();
                    final ListItemFunction itemBuilder = new ListItemFunction(selector, entries, (byte)4);
                    final ListIndexLambda contentType = new ListIndexLambda(entries, (byte)1);
                    final ItemsLambda itemsLambda = new ItemsLambda(entries, mediaRecord, (byte)1);
                    // The item count is entries.size() taken once here; the key, content-type and
                    // content lambdas all capture the same entries list and index into it.
                    componentScope.items(intValue, itemBuilder, contentType, new ComposableLambdaImpl(2039820996, true, itemsLambda));
                    final String notes = mediaRecord.notes;
                    // The notes row is added only when notes is non-null; an empty string still
                    // produces a row.
                    if (notes != null) {
                        final TextContentLambda notesContent = new TextContentLambda(notes, (byte)0);
                        ComponentScope.children(componentScope, null, new ComposableLambdaImpl(539741228, true, notesContent), 3);
                    }
                    ComponentScope.children(componentScope, "colophon", DetailComposables.colophonContent, 2);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // For variants 2 to 4, second holds the list to show and sixth the controller,
                // matching the second constructor.
                final List items = (List) second;
                final HeaderInfo header = (HeaderInfo) first;
                final String title = (String) third;
                final ReadableValue currentTrack = (ReadableValue) fourth;
                final AppContainer container = (AppContainer) fifth;
                final ChartController controller = (ChartController) sixth;
                final ComponentScope componentScope2 = (ComponentScope) object;
                ComponentScope.children(componentScope2, null, Flows.dmLeading, 3);
                final HeaderLambda headerLambda = new HeaderLambda(header, title, items, (byte)1);
                ComponentScope.children(componentScope2, "head", new ComposableLambdaImpl(-1647670569, true, headerLambda), 2);
                // An empty list replaces the song rows with the empty-state content; the colophon
                // is still added after either branch.
                if (items.isEmpty()) {
                    ComponentScope.children(componentScope2, null, Flows.dmEmpty, 3);
                }
                else {
                    // The current track holder is read twice, once for the track and once for the
                    // playback state; with no current track the highlighted id is null.
                    final Track a = ((CurrentTrackHolder) currentTrack.getValue()).currentTrack();
                    String trackId;
                    if (a == null) {
                        trackId = null;
                    }
                    else {
                        trackId = a.trackId;
                    }
                    SongListComposables.songItems(componentScope2, items, trackId, ((CurrentTrackHolder) currentTrack.getValue()).playbackState(), "dm", new ListClickLambda(items, container, controller, (byte)1));
                }
                ComponentScope.children(componentScope2, "colophon", Flows.dmColophon, 2);
                return Unit.INSTANCE;
            }
            case 3: {
                final List items = (List) second;
                final HeaderInfo header = (HeaderInfo) first;
                final String title = (String) third;
                final SortState sortState = (SortState) fourth;
                final ReadableValue currentTrack = (ReadableValue) fifth;
                final ChartController controller = (ChartController) sixth;
                final ComponentScope componentScope3 = (ComponentScope) object;
                ComponentScope.children(componentScope3, null, Flows.songsLeading, 3);
                final HeaderLambda headerLambda = new HeaderLambda(header, title, items, (byte)0);
                ComponentScope.children(componentScope3, "head", new ComposableLambdaImpl(-1693389160, true, headerLambda), 2);
                // The order row appears only for two or more items; zero or one item gets no order
                // control.
                if (items.size() > 1) {
                    final OrderLambda orderLambda = new OrderLambda(sortState, (byte)2);
                    ComponentScope.children(componentScope3, "order", new ComposableLambdaImpl(1727480764, true, orderLambda), 2);
                }
                if (items.isEmpty()) {
                    ComponentScope.children(componentScope3, null, Flows.songsEmpty, 3);
                }
                else {
                    final Track a2 = ((CurrentTrackHolder) currentTrack.getValue()).currentTrack();
                    String trackId2;
                    if (a2 == null) {
                        trackId2 = null;
                    }
                    else {
                        trackId2 = a2.trackId;
                    }
                    // Clicks go to a TrackClickLambda over the controller and the same items list,
                    // whereas the dm list uses ListClickLambda, which also captures the container.
                    SongListComposables.songItems(componentScope3, items, trackId2, ((CurrentTrackHolder) currentTrack.getValue()).playbackState(), "sng", new TrackClickLambda(controller, items, (byte)3));
                }
                ComponentScope.children(componentScope3, "colophon", Flows.songsColophon, 2);
                return Unit.INSTANCE;
            }
            case 4: {
                final List items = (List) second;
                final List list = (List) first;
                final SettableValue selection = (SettableValue) third;
                final ReadableValue loadedHistory = (SettableValue) fourth;
                final ReadableValue currentTrack = (ReadableValue) fifth;
                final ChartController controller = (ChartController) sixth;
                final ComponentScope componentScope4 = (ComponentScope) object;
                ComponentScope.children(componentScope4, null, Flows.historyLeading, 3);
                final PlaybackScreenContent content = new PlaybackScreenContent(list, items, selection, (byte)5);
                ComponentScope.children(componentScope4, "head", new ComposableLambdaImpl(301441844, true, content), 2);
                // While loadedHistory holds null, a progress block of 240 is shown and neither the
                // empty state, the songs nor the colophon are added.
                if (((List) loadedHistory.getValue()) == null) {
                    LoadingItems.progressBlock(componentScope4, 240.0f, 5);
                }
                else {
                    // Once history is loaded, emptiness is tested on items, not on the loaded
                    // history value.
                    if (items.isEmpty()) {
                        ComponentScope.children(componentScope4, null, Flows.historyEmpty, 3);
                    }
                    else {
                        final Track a3 = ((CurrentTrackHolder) currentTrack.getValue()).currentTrack();
                        String trackId3;
                        if (a3 == null) {
                            trackId3 = null;
                        }
                        else {
                            trackId3 = a3.trackId;
                        }
                        SongListComposables.songItems(componentScope4, items, trackId3, ((CurrentTrackHolder) currentTrack.getValue()).playbackState(), "hist", new TrackClickLambda(controller, items, (byte)6));
                    }
                    ComponentScope.children(componentScope4, "colophon", Flows.historyColophon, 2);
                }
                return Unit.INSTANCE;
            }
            default: {
                final InputScope inputScope = (InputScope) first;
                final ChartController controller = (ChartController) second;
                final SettableValue lockedState = (SettableValue) third;
                final SettableValue lockNotice = (SettableValue) fourth;
                final AppContainer container = (AppContainer) fifth;
                final SettableValue seekState = (SettableValue) sixth;
                final Offset tapOffset = (Offset) object;
                // When the screen is locked, a tap only sets lockNotice to true and neither seeks
                // nor toggles the queue.
                if (PlayerScreenKt.readBooleanState(lockedState)) {
                    lockNotice.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                // Tap position is compared against the left and right thirds of the width.
                final float tapX = Float.intBitsToFloat((int)(tapOffset.getPackedValue() >> 32));
                // The area's width is the pointer scope's. tapX is the float packed into the high
                // 32 bits of the tap's offset.
                final int width = ((PointerScope) inputScope).width;
                // Example: with width 1000, a tap at x 300 seeks backward, one at 700 seeks
                // forward and one at 500 toggles the queue; x exactly 350 or 650 also falls
                // through to the toggle.
                if (tapX < width * 0.35f) {
                    PlayerScreenKt.seekBackward(container, seekState);
                    return Unit.INSTANCE;
                }
                // The x coordinate is unpacked again from the offset here, giving the same value
                // as tapX.
                if (Float.intBitsToFloat((int)(tapOffset.getPackedValue() >> 32)) > width * 0.65f) {
                    PlayerScreenKt.seekForward(container, seekState);
                    return Unit.INSTANCE;
                }
                controller.queue.toggle();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order differs from the first constructor: the list comes first but is stored in
     * second, and the controller goes into sixth.
     */
    public SectionRenderer(List list, Object first, Object third, Object fourth, Object fifth, ChartController controller, byte variant) {
        this.variant = variant;
        this.second = list;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = controller;
    }
}
