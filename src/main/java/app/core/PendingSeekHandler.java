/*
 * Handler callback that collects time ranges posted as message 1 into a TreeMap keyed by range
 * end, keeping the earliest start seen for each end. loadHandler is built from this callback, so
 * messages it receives land here. Once released is set, every message is consumed without effect.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

public final class PendingSeekHandler implements Handler.Callback {
    public final Clock clock;
    public SegmentedTimeline listener;
    public final Handler loadHandler;
    public boolean loading;
    public boolean stale;
    public boolean released;
    public final TreeMap timelines;
    public final CanvasHandle timingSource;
    public final PayloadDecoder decoder;

    public PendingSeekHandler(SegmentedTimeline segmentedTimeline, Clock clock, CanvasHandle canvasHandle) {
        this.listener = segmentedTimeline;
        this.clock = clock;
        this.timingSource = canvasHandle;
        this.timelines = new TreeMap<>();
        this.loadHandler = HandlerFactory.create(this);
        this.decoder = new PayloadDecoder((byte) 1);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // A released handler still reports each message as handled, so nothing falls through to
        // the Handler after release.
        if (this.released) {
            return true;
        }
        // Returning false leaves other message codes to the Handler's own handleMessage.
        if (message.what != 1) {
            return false;
        }
        TimeRange timeRange = (TimeRange) message.obj;
        long j = timeRange.start;
        Long valueOf = Long.valueOf(timeRange.end);
        TreeMap treeMap = this.timelines;
        Long l = (Long) treeMap.get(valueOf);
        if (l == null) {
            treeMap.put(Long.valueOf(timeRange.end), Long.valueOf(j));
        } else if (l.longValue() > j) {
            treeMap.put(Long.valueOf(timeRange.end), Long.valueOf(j));
        }
        return true;
    }
}
