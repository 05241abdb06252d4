package app.core;

// Stand-in for media3's DASH program information, which a SegmentedTimeline carries over; no caller reads its members.
public final class PeriodInfo {
}
