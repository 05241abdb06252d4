package app.core;

import android.os.SystemClock;

import java.util.List;

public abstract class SleepTimer {

    /* Deadline in elapsed-realtime milliseconds, or null when no timer runs. */
    public static final MutableStateFlowImpl endTime = Equality.nullableOf(null);

    /**
     * The chosen duration in minutes, or null when no timer is set.
     */
    public static final MutableStateFlowImpl selectedMinutes = Equality.nullableOf(null);

    public static final MutableStateFlowImpl finished = Equality.nullableOf(Boolean.FALSE);

    /**
     * The durations offered, in minutes.
     */
    public static final List durationOptions = CollectionUtils.asList(new Integer[]{15, 30, 45, 60});

    /** The same durations, under the name the sleep picker (ScreenLambda kind 4) reads. */
    public static final List durations = durationOptions;

    /**
     * Cancels the timer (and a stop after this song) and resets finished to false.
     */
    public static void a() {
        atSongEnd.setValue(false);
        selectedMinutes.setValue(null);
        endTime.setValue(null);
        Boolean bool = Boolean.FALSE;
        MutableStateFlowImpl state = finished;
        state.getClass();
        state.updateValue(null, bool);
    }

    /**
     * Returns the milliseconds left, clamped to 0 once the deadline has passed, or null when no
     * timer runs.
     */
    public static Long b() {
        Long end = (Long) endTime.getValue();
        if (end != null) {
            long remaining = end.longValue() - SystemClock.elapsedRealtime();
            if (remaining < 0) {
                return 0L;
            }
            return remaining;
        }
        return null;
    }

    public static void c(int durationMinutes) {
        Boolean bool = Boolean.FALSE;
        MutableStateFlowImpl finishedState = finished;
        finishedState.getClass();
        finishedState.updateValue(null, bool);
        Integer minutes = Integer.valueOf(durationMinutes);
        MutableStateFlowImpl minutesState = selectedMinutes;
        minutesState.getClass();
        minutesState.updateValue(null, minutes);
        // Long arithmetic avoids int overflow. For 15 minutes, 900000 ms is added to the current
        // elapsed realtime.
        Long deadline = Long.valueOf(durationMinutes * 60000L + SystemClock.elapsedRealtime());
        MutableStateFlowImpl endState = endTime;
        endState.getClass();
        endState.updateValue(null, deadline);
    }

    /** True while playback is to stop when the current song ends (set from the sleep menu). */
    public static final kotlinx.coroutines.flow.MutableStateFlow<Boolean> atSongEnd =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** The sleep menu's name for atSongEnd ("After this song"). */
    public static final kotlinx.coroutines.flow.MutableStateFlow<Boolean> stopAfterTrack = atSongEnd;

    /** The milliseconds left (as b() gives them), following endTime; null when no timer runs. */
    public static final kotlinx.coroutines.flow.StateFlow remaining = new kotlinx.coroutines.flow.StateFlow() {
        @Override
        public Object getValue() {
            return b();
        }

        @Override
        public List getReplayCache() {
            return java.util.Collections.singletonList(b());
        }

        @Override
        public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
            return endTime.collect((value, next) -> collector.emit(b(), next), continuation);
        }
    };

    /** Whether a sleep timer is set: a deadline runs, or playback stops after this song. */
    public static final kotlinx.coroutines.flow.StateFlow active = new kotlinx.coroutines.flow.StateFlow() {
        @Override
        public Object getValue() {
            return endTime.getValue() != null || atSongEnd.getValue();
        }

        @Override
        public List getReplayCache() {
            return java.util.Collections.singletonList(getValue());
        }

        @Override
        public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
            return kotlinx.coroutines.flow.FlowKt.combine(endTime, atSongEnd, (end, atEnd, next) -> end != null || (Boolean) atEnd)
                    .collect(collector, continuation);
        }
    };
}
