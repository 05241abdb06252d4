/*
 * A one-argument function whose behaviour is chosen by the tag byte given at construction. invoke
 * casts the input to the type that tag expects. It then either performs an action and returns
 * Unit, or returns a value taken from the input. The cases cover drawing, transition specs,
 * stopping or cancelling running work, labelling an action sink and sort keys for tracks. An input
 * of the wrong type for the tag fails the cast. A tag outside the listed cases treats the input as
 * a Track and returns it.
 */
package app.core;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public final class TaggedFunction2 implements UnaryFunction {

    public final byte tag;

    public TaggedFunction2(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object input) {
        byte tag = this.tag;
        Object arg = input;
        Unit unit = Unit.INSTANCE;
        switch (tag) {
            case 0:
                ((Long) arg).getClass();
                return unit;
            case 1:
                List firstList = (List) arg;
                firstList.getClass();
                // Params come in pairs, so an odd count such as 3 goes to formatError instead of
                // building the ListFunction.
                if (firstList.size() % 2 != 0) {
                    ValueUtils.formatError("Function should have even number of params, but %d were given.", firstList.size());
                    throw null;
                }

                return new ListFunction(firstList, (byte) 14);
            case 2:
                Animatable3 animatable = (Animatable3) arg;
                animatable.getClass();
                animatable.setCompositingStrategy(1);
                return unit;
            case 3:
                ForwardingDrawScope scope = (ForwardingDrawScope) arg;
                scope.getClass();
                scope.drawContentNodes();
                // Draws the content first, then covers it with a rectangle filled by a gradient.
                // The gradient is opaque black from stop 0 to 0.56 and fades to transparent at
                // stop 1.0.
                DrawScope.drawRect(scope, BrushFactory.linearGradient(new AccountTarget[]{
                        new AccountTarget((Float) 0.0f, new ColorValue(ColorValue.black)),
                        new AccountTarget((Float) 0.56f, new ColorValue(ColorValue.black)),
                        new AccountTarget((Float) 1.0f, new ColorValue(ColorValue.transparent))
                }, 0.0f, 0.0f, 14), 0.0f, 0L, 6);
                return unit;
            case 4:
                DrawScope drawScope = (DrawScope) arg;
                drawScope.getClass();
                String[] rows = ShareCardKt.bitRows;
                int dimension = rows.length;
                // Cell size is the width divided by the row count; the width is stored as float
                // bits in the high 32 bits of the packed size. A 300-wide area with 25 rows gives
                // 12 per cell. Columns also run to the row count, so each row string must be at
                // least that long.
                float cellSize = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / dimension;

                for (int row = 0; row < dimension; row++) {
                    String rowStr = rows[row];
                    for (int col = 0; col < dimension; col++) {
                        // Only '0' characters are painted, all in one fixed dark colour; any other
                        // character leaves its cell empty.
                        if (rowStr.charAt(col) == '0') {
                            long color = ColorValue.fromArgb(0xFF101114L);
                            long pos = Float.floatToRawIntBits(col * cellSize);
                            // The packed offset puts x (from the column) in the high 32 bits and y
                            // (from the row) in the low 32, the same layout as the size read
                            // above.
                            long packedPos = Float.floatToRawIntBits(row * cellSize) & 0xFFFFFFFFL | pos << 32;
                            // Each cell is drawn 0.35 wider than the step so that neighbouring
                            // cells overlap slightly instead of leaving gaps.
                            float size = cellSize + 0.35f;
                            long packedSize = (Float.floatToRawIntBits(size) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(size) << 32);
                            drawScope.drawRect(color, packedPos, packedSize, 3);
                        }
                    }
                }
                return unit;
            case 5:
                Animatable3 animatable2 = (Animatable3) arg;
                animatable2.getClass();
                animatable2.setCompositingStrategy(1);
                return unit;
            case 6:
                RangeSpec span = (RangeSpec) arg;
                // Renders a half-open range, so start 2 and end 5 become "[2, 5)".
                return MessageFormat2.concat("[", span.start, ", ", span.end, ")");
            case 7:
                ValueHolder valueHolder = (ValueHolder) arg;
                valueHolder.getClass();
                return valueHolder.getValue();
            case 8:
            case 9:
            case 10:
            // These tags accept an ActionSink and do nothing with it.
            case 17:
                ActionSink noOpReceiver = (ActionSink) arg;
                return unit;
            case 11:
                ReleasableHolder releasableHolder = (ReleasableHolder) arg;
                DerivedStateFn derivedStateFn = releasableHolder.resource;
                // The resource may be null, and then nothing is invoked.
                if (derivedStateFn != null) {
                    derivedStateFn.invoke();
                }

                return unit;
            case 12:
                SearchSource searchSource = (SearchSource) arg;
                java.util.function.Consumer errorHandler = searchSource.errorHandler;
                try {
                    // Stops the source only when it is running. Any throwable goes to the source's
                    // errorHandler before leaving by exception.
                    if (searchSource.isRunning()) {
                        searchSource.setRunning(false);
                    }

                    return unit;
                } catch (Throwable throwable) {
                    errorHandler.accept(throwable);
                    throw null;
                }
            case 13:
                SearchSource searchSource2 = (SearchSource) arg;
                kotlinx.coroutines.Job cancelHandle = searchSource2.cancelSignal;
                // Cancels the job when one is set; with no job there is nothing to cancel.
                if (cancelHandle != null) {
                    cancelHandle.cancel(null);
                }

                return unit;
            case 14:
                ((Long) arg).getClass();
                return unit;
            case 15:
                AnnouncementItem announcementItem = (AnnouncementItem) arg;
                announcementItem.getClass();
                return announcementItem.id;
            case 16:
                ActionSink actionSink = (ActionSink) arg;
                actionSink.getClass();
                // Gives the sink the label "Close notifications" and role 0.
                ActionUtils.setLabel(actionSink, "Close notifications");
                ActionUtils.setRole(actionSink, 0);
                return unit;
            case 18:
                ((Float) arg).getClass();
                return unit;
            case 19:
                Track track = (Track) arg;
                track.getClass();
                return q52.g("suggest:", track.trackId);
            case 20:
                ((SheetContext) arg).getClass();
                // The enter spec combines fade-in and scale-in tweens of 350, and the exit spec
                // combines fade-out and scale-out tweens of 200. Both are returned together as a
                // FlowPair.
                FlowChannel enterSpec = FlowFactory.fadeIn(Button.tween(350, 0, Easings.linear, 2), 2).plus(FlowFactory.scaleIn(Button.tween(350, 0, Easings.EASE_IN_OUT, 2), 0.88f, 4));
                FlowSource exitSpec = FlowFactory.fadeOut(Button.tween(200, 0, null, 6), 2).plus(FlowFactory.scaleOut(Button.tween(200, 0, null, 6), 1.08f, 4));
                return new FlowPair(enterSpec, exitSpec);
            case 21:
                android.app.Dialog activityHost = (android.app.Dialog) arg;
                // Dismisses the dialog only while it is showing, so repeat calls do nothing.
                if (activityHost.isShowing()) {
                    activityHost.dismiss();
                }

                return unit;
            case 22:
                StateValue valueProvider = (StateValue) arg;
                valueProvider.getClass();
                return valueProvider.getValue();
            case 23:
                ActionGroup actionGroup = (ActionGroup) arg;
                actionGroup.getClass();
                return actionGroup.key;
            case 24:
                TrackEntry3 trackEntry = (TrackEntry3) arg;
                trackEntry.getClass();
                return trackEntry.order;
            case 25:
                TrackEntry3 trackEntry2 = (TrackEntry3) arg;
                trackEntry2.getClass();
                Integer trackNumber = trackEntry2.track.trackNumber;
                // A track without a number maps to Integer.MAX_VALUE, so as an ascending sort key
                // it comes no earlier than any numbered track.
                return trackNumber == null ? Integer.valueOf(Integer.MAX_VALUE) : trackNumber;
            case 26:
                TrackEntry3 trackEntry3 = (TrackEntry3) arg;
                trackEntry3.getClass();
                // Lower-casing with Locale.ROOT gives the same key in every device locale, so
                // titles compare without regard to case.
                String lowerTitle = trackEntry3.track.title.toLowerCase(Locale.ROOT);
                lowerTitle.getClass();
                return lowerTitle;
            case 27:
                Track trackObj = (Track) arg;
                trackObj.getClass();
                Integer trackNumber2 = trackObj.trackNumber;
                return trackNumber2 == null ? Integer.valueOf(Integer.MAX_VALUE) : trackNumber2;
            case 28:
                Track trackObj2 = (Track) arg;
                trackObj2.getClass();
                String lowerTitle2 = trackObj2.title.toLowerCase(Locale.ROOT);
                lowerTitle2.getClass();
                return lowerTitle2;
            // Any other tag returns the Track itself, unchanged.
            default:
                Track trackObj3 = (Track) arg;
                trackObj3.getClass();
                return trackObj3;
        }
    }
}
