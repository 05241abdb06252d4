package app.core;

import java.util.List;

// Stand-in for the builder of Crashlytics' session report, as SessionReport fills it from its values: setMask tells
// which of the primitive values were set (bit 1 startedAt, 2 crashed, 4 generatorType).
public final class SessionReportBuilder {
    public String generator;
    public String identifier;
    public String appQualitySessionId;
    public long startedAt;
    public Long endedAt;
    public boolean crashed;
    public SessionApp app;
    public ParserBase user;
    public BaseMarker marker;
    public SessionDevice device;
    public List events;
    public int generatorType;
    public int setMask;
}
