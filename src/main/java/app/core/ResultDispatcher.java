/*
 * Completes a metadata load for the holder it wraps. onError passes the throwable to the load
 * state's fail. onResult stores the result, builds an EmojiMatcher from it and the state's marker
 * and key, and adds one entry per code-point sequence. It then publishes the matcher as the
 * holder's handle, marks the state loaded, and posts the waiting events to the state's handler.
 */
package app.core;

import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultDispatcher extends MetadataLoaderCallback {
    public final MetadataLoadHolder stateHolder;

    public ResultDispatcher(MetadataLoadHolder h) {
        super(0);
        this.stateHolder = h;
    }

    @Override
    public final void onError(Throwable t) {
        ((EmojiLoadState) this.stateHolder.state).fail(t);
    }

    @Override
    public final void onResult(ResultValue c) {
        this.stateHolder.value = c;
        Set<int[]> retVal;
        ResultValue producer = (ResultValue) this.stateHolder.value;
        EmojiLoadState resultState = (EmojiLoadState) this.stateHolder.state;
        EmptyMarker eM = resultState.marker;
        OpaqueKey key = resultState.key;
        // On API level 34 and above the sequences come from NativeSdkHelper, otherwise from
        // CounterUtils' defaults.
        if (Build.VERSION.SDK_INT >= 34) {
            retVal = NativeSdkHelper.sequences();
        } else {
            retVal = CounterUtils.defaultSequences();
        }

        EmojiMatcher result = new EmojiMatcher();
        result.marker = eM;
        result.value = producer;
        result.key = key;

        Iterator iterator = retVal.iterator();
        while (iterator.hasNext()) {
            int[] codePoints = (int[]) iterator.next();
            // Lengths are in chars, not code points: one code point above U+FFFF gives a String of
            // length 2, so that entry spans 0 to 2.
            String str = new String(codePoints, 0, codePoints.length);
            ExclusionMark obj = new ExclusionMark(str, (byte) 2);
            result.addEntry(str, 0, str.length(), 1, true, obj);
        }

        // The matcher is stored in the holder before the status is set to 1 below.
        this.stateHolder.handle = result;

        EmojiLoadState ctx2 = (EmojiLoadState) this.stateHolder.state;
        // The pending list is copied and cleared while the write lock is held, in the same step
        // that records status 1.
        ArrayList eventsToDispatch = new ArrayList();
        ((ReadWriteLock) ctx2.lock).writeLock().lock();
        try {
            ctx2.status = 1;
            eventsToDispatch.addAll(ctx2.pending);
            ctx2.pending.clear();
        } finally {
            ((ReadWriteLock) ctx2.lock).writeLock().unlock();
        }

        Handler handler = ctx2.handler;
        byte status = ctx2.status;
        // The drained events are posted to the handler, so they run on that handler's thread, not
        // inside this callback.
        ResultTask handlerPoster = new ResultTask(eventsToDispatch, status, null);
        handler.post(handlerPoster);
    }
}
