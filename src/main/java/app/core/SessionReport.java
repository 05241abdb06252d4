/*
 * An immutable session record with value equality: equals, hashCode and toString each cover all
 * twelve fields in the same order, and toBuilder copies them back into a SessionReportBuilder for
 * editing. equals and hashCode dereference generator, identifier and app without null checks, so
 * those three must be non-null. The other object fields may be null, and a null field then matches
 * only null.
 */
package app.core;

import java.util.List;

public final class SessionReport extends ReportSession {
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final long startedAt;
    public final Long endedAt;
    public final boolean crashed;
    public final SessionApp app;
    public final ParserBase user;
    public final BaseMarker marker;
    public final SessionDevice device;
    public final List events;
    public final int generatorType;

    /**
     * Stores each argument as given; none is checked for null here.
     */
    public SessionReport(String generator, String identifier, String appQualitySessionId, long startedAt, Long endedAt, boolean crashed, SessionApp app, ParserBase user, BaseMarker marker, SessionDevice device, List events, int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.marker = marker;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }

    @Override
    public final SessionReportBuilder toBuilder() {
        // Fields are copied by reference, so the builder shares this report's events list; setMask
        // is set to 7, which turns on its three low bits.
        SessionReportBuilder builder = new SessionReportBuilder();
        builder.generator = this.generator;
        builder.identifier = this.identifier;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.startedAt = this.startedAt;
        builder.endedAt = this.endedAt;
        builder.crashed = this.crashed;
        builder.app = this.app;
        builder.user = this.user;
        builder.marker = this.marker;
        builder.device = this.device;
        builder.events = this.events;
        builder.generatorType = this.generatorType;
        builder.setMask = 7;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportSession) {
            SessionReport other = (SessionReport) (ReportSession) obj;
            // Fields are compared in declaration order and the first mismatch returns false; a
            // field that may be null matches when both sides are null or when equals holds.
            if (!this.generator.equals(other.generator) || !this.identifier.equals(other.identifier)) {
                return false;
            }
            String str = this.appQualitySessionId;
            if (str != null ? str.equals(other.appQualitySessionId) : other.appQualitySessionId == null) {
                if (this.startedAt == other.startedAt) {
                    Long ended = this.endedAt;
                    if (ended != null ? ended.equals(other.endedAt) : other.endedAt == null) {
                        if (this.crashed == other.crashed && this.app.equals(other.app)) {
                            ParserBase parserBase = this.user;
                            if (parserBase != null ? parserBase.equals(other.user) : other.user == null) {
                                BaseMarker baseMarker = this.marker;
                                if (baseMarker != null ? baseMarker.equals(other.marker) : other.marker == null) {
                                    SessionDevice sessionDevice = this.device;
                                    if (sessionDevice != null ? sessionDevice.equals(other.device) : other.device == null) {
                                        List list = this.events;
                                        if (list != null ? list.equals(other.events) : other.events == null) {
                                            if (this.generatorType == other.generatorType) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003, starting from generator's
        // hash XOR 1000003; int overflow simply wraps, which does no harm to the hash.
        int hashCode = (((this.generator.hashCode() ^ 1000003) * 1000003) ^ this.identifier.hashCode()) * 1000003;
        int eventsHash = 0;
        String str = this.appQualitySessionId;
        int hashCode2 = str == null ? 0 : str.hashCode();
        long started = this.startedAt;
        // The long startedAt folds to an int by XORing its high half into its low half: for 2^32 +
        // 5, the value (2^32 + 5) ^ 1 = 2^32 + 4 truncates to 4.
        int hashCode3 = (((hashCode ^ hashCode2) * 1000003) ^ ((int) (started ^ (started >>> 32)))) * 1000003;
        Long ended = this.endedAt;
        // crashed contributes 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses; a null endedAt contributes 0.
        int hashCode4 = (((((hashCode3 ^ (ended == null ? 0 : ended.hashCode())) * 1000003) ^ (this.crashed ? 1231 : 1237)) * 1000003) ^ this.app.hashCode()) * 1000003;
        ParserBase parserBase = this.user;
        int hashCode5 = (hashCode4 ^ (parserBase == null ? 0 : parserBase.hashCode())) * 1000003;
        BaseMarker baseMarker = this.marker;
        int hashCode6 = (hashCode5 ^ (baseMarker == null ? 0 : baseMarker.hashCode())) * 1000003;
        SessionDevice sessionDevice = this.device;
        int hashCode7 = (hashCode6 ^ (sessionDevice == null ? 0 : sessionDevice.hashCode())) * 1000003;
        List list = this.events;
        // A null events list leaves eventsHash at 0, which matches equals treating two null lists
        // as equal.
        if (list != null) {
            eventsHash = list.hashCode();
        }
        // generatorType is XORed in last, with no further multiply.
        return ((hashCode7 ^ eventsHash) * 1000003) ^ this.generatorType;
    }

    @Override
    public final String toString() {
        // Writes each field as name=value inside Session{...}; TextUtil.appendAndClose takes the
        // final generatorType and the closing brace and yields the string that is returned.
        StringBuilder sb = new StringBuilder("Session{generator=");
        sb.append(this.generator);
        sb.append(", identifier=");
        sb.append(this.identifier);
        sb.append(", appQualitySessionId=");
        sb.append(this.appQualitySessionId);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(", endedAt=");
        sb.append(this.endedAt);
        sb.append(", crashed=");
        sb.append(this.crashed);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(", user=");
        sb.append(this.user);
        sb.append("");
        sb.append(this.marker);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", events=");
        sb.append(this.events);
        sb.append(", generatorType=");
        return TextUtil.appendAndClose(this.generatorType, "}", sb);
    }
}
