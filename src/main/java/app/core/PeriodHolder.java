/*
 * Tracks one session's window index, position and optional ad period. It belongs to a
 * SessionManager whose shared window and period objects it uses as scratch space. canReuse
 * compares an event time against this holder's position and ad progress. resolveWindow remaps the
 * window index when the timeline changes.
 */
package app.core;

public final class PeriodHolder {
    public final SessionManager owner;
    public final String uid;
    public boolean isReleased;
    public boolean isPrepared;
    public int windowIndex;
    public long positionUs;
    public MediaPeriodKey mediaPeriodId;


    public PeriodHolder(SessionManager list, String str, int i, MediaPeriodKey periodId) {
        this.owner = list;
        this.uid = str;
        this.windowIndex = i;
        // -1 marks a holder created without a period key, and canReuse then returns false for any
        // event that has one.
        long mediaPeriodId = -1L;
        if (periodId != null) {
            mediaPeriodId = periodId.positionUs;
        }
        this.positionUs = mediaPeriodId;
        // The key is kept only when it has an ad group, so mediaPeriodId stays null for content
        // periods.
        if (periodId != null) {
            if (periodId.hasAdGroup()) {
                this.mediaPeriodId = periodId;
            }
        }
    }

    public final boolean canReuse(PlaybackEventTime eventTime) {
        MediaPeriodKey mediaPeriodId = eventTime.mediaPeriodId;
        PlaybackTimeline eventTimeLine = eventTime.timeline;

        // An event without a period key gives true only when it is in a different window.
        if (mediaPeriodId == null) {
            if (this.windowIndex == eventTime.windowIndex) {
                return false;
            }
        } else {
            long thisPos = this.positionUs;
            if (thisPos == -1L) {
                return false;
            }
            long eventPos = mediaPeriodId.positionUs;
            // An event position above this holder's returns true at once. Equal or lower positions
            // go through the period and ad checks below.
            if (eventPos <= thisPos) {
                MediaPeriodKey thisPeriod = this.mediaPeriodId;
                if (thisPeriod == null) {
                    return false;
                }
                int currentAdGroupIndex = thisPeriod.adGroupIndex;
                int mediaPeriodEventIndex = eventTimeLine.indexOfPeriod(mediaPeriodId.uid);
                int thisEventIndex = eventTimeLine.indexOfPeriod(thisPeriod.uid);
                long eventPos2 = mediaPeriodId.positionUs;
                long thisPeriodPos = thisPeriod.positionUs;

                // The result is true when the event's period comes later in the timeline. Within
                // the same period, the ad indices decide.
                if (eventPos2 < thisPeriodPos || mediaPeriodEventIndex < thisEventIndex) {
                    return false;
                }

                if (mediaPeriodEventIndex <= thisEventIndex) {
                    if (mediaPeriodId.hasAdGroup()) {
                        int mediaPeriodId2AdGroupIndex = mediaPeriodId.adGroupIndex;
                        int mediaPeriodId2AdIndexInAdGroup = mediaPeriodId.adIndex;

                        // Example with this holder at ad group 1, ad 0: an event at group 1, ad 1
                        // returns true, while group 1, ad 0 or any group 0 ad returns false.
                        if (mediaPeriodId2AdGroupIndex < currentAdGroupIndex) {
                            return false;
                        } else if (mediaPeriodId2AdGroupIndex == currentAdGroupIndex && mediaPeriodId2AdIndexInAdGroup <= thisPeriod.adIndex) {
                            return false;
                        }
                    } else {
                        int nextAdGroupIndex = mediaPeriodId.nextIndex;
                        // For a content event, a next ad group index at or before this holder's
                        // group returns false. A value of -1 skips the check.
                        if (nextAdGroupIndex != -1) {
                            if (nextAdGroupIndex <= currentAdGroupIndex) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    public final boolean resolveWindow(PlaybackTimeline oldEventTimeLine, PlaybackTimeline eventTimeLine) {
        int curWindow = this.windowIndex;

        int newWindowIndex = -1;
        int newIndex;
        // The new window is found through the old window's periods. Scanning up from
        // firstPeriodIndex, the first period whose uid still exists in the new timeline gives the
        // new window index, and -1 remains if none does. For example, if old window 2 spans
        // periods 4 to 6, period 4 is gone and period 5 now sits in window 1, windowIndex becomes
        // 1.
        if (curWindow < oldEventTimeLine.windowCount()) {
            SessionManager list = this.owner;
            oldEventTimeLine.fillWindow(curWindow, list.window);
            int wind = list.window.firstPeriodIndex;
            PlaybackTimeline eventTimeLine2 = oldEventTimeLine;
            while (true) {
                WindowInfo k = list.window;
                if (wind > k.lastPeriodIndex) break;
                newIndex = eventTimeLine.indexOfPeriod(eventTimeLine2.periodUid(wind));
                if (newIndex != -1) {
                    newWindowIndex = eventTimeLine.fillPeriod(newIndex, list.period, false).windowIndex;
                    break;
                }
                ++wind;
            }
        } else {
            // A window past the end of the old timeline keeps its index only if the new timeline
            // has that many windows.
            newIndex = eventTimeLine.windowCount();
            if (curWindow >= newIndex) {
                newWindowIndex = -1;
            } else {
                newWindowIndex = curWindow;
            }
        }

        this.windowIndex = newWindowIndex;

        // True only when a window was found and any stored ad period still exists in the new
        // timeline.
        if (newWindowIndex != -1) {
            MediaPeriodKey mediaPeriodId = this.mediaPeriodId;
            if (mediaPeriodId == null) {
                return true;
            }

            int mediaId = eventTimeLine.indexOfPeriod(mediaPeriodId.uid);
            if (mediaId != -1) {
                return true;
            }
        }
        return false;
    }
}
