package app.core;

import java.util.List;
import java.util.Locale;

/**
 * One function object whose behaviour is chosen by tag. Each tag casts the input to its own type,
 * so a wrong type throws ClassCastException.
 */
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
                // An odd-sized list is rejected. The throw null below raises NullPointerException
                // if failFormat ever returns.
                if (firstList.size() % 2 != 0) {
                    CoreUtils.failFormat("Function should have even number of params, but %d were given.", firstList.size());
                    throw null;
                }

                return new EvenPairs(firstList, (byte) 14);
            case 2:
                Animatable3 animatable = (Animatable3) arg;
                animatable.getClass();
                animatable.refresh(1);
                return unit;
            case 3:
                ForwardingDrawScope scope = (ForwardingDrawScope) arg;
                scope.getClass();
                scope.drawContentNodes();
                DrawScope.drawRect(scope, BrushFactory.gradient(new FreqGainPoint[]{
                        new FreqGainPoint((Float) 0.0f, new ColorValue(ColorValue.DARK)),
                        new FreqGainPoint((Float) 0.56f, new ColorValue(ColorValue.DARK)),
                        new FreqGainPoint((Float) 1.0f, new ColorValue(ColorValue.LIGHT))
                }, 0.0f, 14), 0L, 0L, 0.0f, null, 6, 62);
                return unit;
            case 4:
                DrawScope drawScope = (DrawScope) arg;
                drawScope.getClass();
                // Draws a square grid: one cell per character, filled only where it is '0'. Each
                // row string needs at least rows.length characters.
                String[] rows = ShareCardKt.bitRows;
                int dimension = rows.length;
                // The high 32 bits of the packed size hold the width as float bits. Example: 300
                // px wide with 25 rows gives a 12 px cell.
                float cellSize = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / dimension;

                for (int row = 0; row < dimension; row++) {
                    String rowStr = rows[row];
                    for (int col = 0; col < dimension; col++) {
                        if (rowStr.charAt(col) == '0') {
                            long color = CoreUtils.toColorLong(0xFF101114L);
                            long pos = Float.floatToRawIntBits(col * cellSize);
                            // Packs x into the high 32 bits and y into the low 32 bits.
                            long packedPos = Float.floatToRawIntBits(row * cellSize) & 0xFFFFFFFFL | pos << 32;
                            // Each cell is 0.35 px wider than the grid step, so neighbours
                            // overlap.
                            float size = cellSize + 0.35f;
                            long packedSize = (Float.floatToRawIntBits(size) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(size) << 32);
                            DrawScope.drawDot(drawScope, color, packedPos, packedSize, 0, 120);
                        }
                    }
                }
                return unit;
            case 5:
                Animatable3 animatable2 = (Animatable3) arg;
                animatable2.getClass();
                animatable2.refresh(1);
                return unit;
            case 6:
                Span span = (Span) arg;
                // Formats the span as a half-open interval, e.g. "[3, 7)".
                return MessageFormat2.join("[", span.start, ", ", span.end, ")");
            case 7:
                ValueHolder valueHolder = (ValueHolder) arg;
                valueHolder.getClass();
                return valueHolder.value;
            case 8:
            case 9:
            case 10:
            // These tags ignore the input and only cast it.
            case 17:
                NoOpReceiver noOpReceiver = (NoOpReceiver) arg;
                return unit;
            case 11:
                ReleasableHolder releasableHolder = (ReleasableHolder) arg;
                DerivedStateFn derivedStateFn = releasableHolder.resource;
                if (derivedStateFn != null) {
                    derivedStateFn.invoke();
                }

                return unit;
            case 12:
                SearchSource searchSource = (SearchSource) arg;
                ComposeViewNode errorHandler = searchSource.errorHandler;
                try {
                    if (searchSource.isRunning()) {
                        searchSource.setRunning(true);
                    }

                    return unit;
                } catch (Throwable throwable) {
                    errorHandler.report(throwable);
                    throw null;
                }
            case 13:
                SearchSource searchSource2 = (SearchSource) arg;
                CancelHandle cancelHandle = searchSource2.cancelSignal;
                if (cancelHandle != null) {
                    ((CancelTask) cancelHandle).cancel();
                }

                return unit;
            case 14:
                ((Long) arg).getClass();
                return unit;
            case 15:
                AnnouncementItem announcementItem = (AnnouncementItem) arg;
                announcementItem.getClass();
                return announcementItem.message;
            case 16:
                ActionSink actionSink = (ActionSink) arg;
                actionSink.getClass();
                ActionUtils.addAction(actionSink, "Close notifications");
                ActionUtils.setIcon(actionSink, 0);
                return unit;
            case 18:
                ((Float) arg).getClass();
                return unit;
            case 19:
                Track track = (Track) arg;
                track.getClass();
                return MessageFormat2.prefixed("suggest:", track.trackId);
            case 20:
                ((ScopeMarker) arg).getClass();
                // The enter animation lasts 350 ms and scales from 0.88; the exit lasts 200 ms and
                // scales to 1.08.
                AnimSpec enterSpec = EasingBuilder.anchor(Button.timing(350, 0, Curves.LINEAR, 2), 2).then(EasingBuilder.scale(Button.timing(350, 0, Curves.EASE_IN_OUT, 2), 0.88f, 4));
                AnimSpec2 exitSpec = EasingBuilder.pivot(Button.timing(200, 0, null, 6), 2).then(EasingBuilder.scaleAlt(Button.timing(200, 0, null, 6), 1.08f, 4));
                return new AnimationPair(enterSpec, exitSpec);
            case 21:
                ActivityHost activityHost = (ActivityHost) arg;
                if (activityHost.isActive()) {
                    activityHost.controller.dismiss();
                }

                return unit;
            case 22:
                ValueProvider valueProvider = (ValueProvider) arg;
                valueProvider.getClass();
                return valueProvider.value();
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
                // A missing track number maps to Integer.MAX_VALUE, so in ascending order
                // unnumbered tracks come after numbered ones.
                return trackNumber == null ? Integer.valueOf(Integer.MAX_VALUE) : trackNumber;
            case 26:
                TrackEntry3 trackEntry3 = (TrackEntry3) arg;
                trackEntry3.getClass();
                // Locale.ROOT keeps lowercasing the same on every device locale.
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
            // Any other tag returns the Track unchanged.
            default:
                Track trackObj3 = (Track) arg;
                trackObj3.getClass();
                return trackObj3;
        }
    }
}
