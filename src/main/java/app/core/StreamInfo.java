/*
 * Immutable value describing a stream: its URL and request headers, optional media properties, a
 * required cache key, a manifest type and an optional server name. The mask constructor fills
 * defaults for omitted arguments and delegates to the full constructor, which rejects null for
 * url, headers, cacheKey and manifest. withServedBy derives a copy that differs only in servedBy.
 * equals, hashCode and toString cover all twelve fields, so two instances are equal exactly when
 * every field matches.
 */
package app.core;

import java.util.Map;

/**
 * Describes a playable stream: its URL, request headers and media properties.
 */
public final class StreamInfo {
    public final String url;
    public final Map<String, String> headers;
    public final String mimeType;
    public final String codec;
    public final Integer bitrateKbps;
    public final Integer sampleRateHz;
    public final Integer bitDepth;
    public final Long contentLength;
    public final Long expiresAtMs;
    public final String cacheKey;
    public final ManifestType manifest;
    public final String servedBy;

    public StreamInfo(String str, Map map, String str2, String str3, Integer num, Integer num2, Integer num3, Long l, Long l2, String str4, ManifestType manifestType, String str5, int i) {
        // Each set bit in the mask replaces one argument with its default. Bit 2 makes headers
        // MapConstants.EMPTY and bit 1024 makes manifest ManifestType.NONE; bits 4 through 256 and
        // bit 2048 set the matching nullable field to null. url and cacheKey have no bit and are
        // always taken as passed. For example, mask 1026 (2|1024) gives empty headers and manifest
        // NONE while keeping every other argument.
        this(str, (i & 2) != 0 ? MapConstants.EMPTY : map, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : num, (i & 32) != 0 ? null : num2, (i & 64) != 0 ? null : num3, (i & 128) != 0 ? null : l, (i & 256) != 0 ? null : l2, str4, (i & 1024) != 0 ? ManifestType.NONE : manifestType, (i & 2048) != 0 ? null : str5);
    }

    public StreamInfo(String str, Map map, String str2, String str3, Integer num, Integer num2, Integer num3, Long l, Long l2, String str4, ManifestType manifestType, String str5) {
        // getClass on a null reference throws NullPointerException, so these four lines enforce a
        // non-null url, headers, cacheKey and manifest. Every other field may stay null.
        str.getClass();
        map.getClass();
        str4.getClass();
        manifestType.getClass();
        this.url = str;
        this.headers = map;
        this.mimeType = str2;
        this.codec = str3;
        this.bitrateKbps = num;
        this.sampleRateHz = num2;
        this.bitDepth = num3;
        this.contentLength = l;
        this.expiresAtMs = l2;
        this.cacheKey = str4;
        this.manifest = manifestType;
        this.servedBy = str5;
    }

    /**
     * Returns a copy of {@code streamInfo} with {@link #servedBy} replaced.
     */
    public static StreamInfo withServedBy(StreamInfo streamInfo, String str) {
        // The headers map is passed by reference, so the copy and the original share the same map
        // object.
        return new StreamInfo(streamInfo.url, streamInfo.headers, streamInfo.mimeType, streamInfo.codec,
                streamInfo.bitrateKbps, streamInfo.sampleRateHz, streamInfo.bitDepth, streamInfo.contentLength,
                streamInfo.expiresAtMs, streamInfo.cacheKey, streamInfo.manifest, str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamInfo)) {
            return false;
        }
        StreamInfo streamInfo = (StreamInfo) obj;
        if (!Equality.areEqual(this.url, streamInfo.url)) {
            return false;
        }
        if (!Equality.areEqual(this.headers, streamInfo.headers)) {
            return false;
        }
        if (!Equality.areEqual(this.mimeType, streamInfo.mimeType)) {
            return false;
        }
        if (!Equality.areEqual(this.codec, streamInfo.codec)) {
            return false;
        }
        if (!Equality.areEqual(this.bitrateKbps, streamInfo.bitrateKbps)) {
            return false;
        }
        if (!Equality.areEqual(this.sampleRateHz, streamInfo.sampleRateHz)) {
            return false;
        }
        if (!Equality.areEqual(this.bitDepth, streamInfo.bitDepth)) {
            return false;
        }
        if (!Equality.areEqual(this.contentLength, streamInfo.contentLength)) {
            return false;
        }
        if (!Equality.areEqual(this.expiresAtMs, streamInfo.expiresAtMs)) {
            return false;
        }
        if (!Equality.areEqual(this.cacheKey, streamInfo.cacheKey)) {
            return false;
        }
        // manifest is compared by reference, unlike the other fields, which go through
        // Equality.areEqual.
        if (this.manifest != streamInfo.manifest) {
            return false;
        }
        if (!Equality.areEqual(this.servedBy, streamInfo.servedBy)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int iHashCode = 0;
        // This is the usual 31-multiplier chain in field order. A nullable field contributes 0
        // when null, while url and headers are hashed directly because the constructor guarantees
        // they are non-null.
        int iHashCode2 = ((((((this.url.hashCode() * 31) + this.headers.hashCode()) * 31) + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31) + (this.codec == null ? 0 : this.codec.hashCode())) * 31;
        Integer num = this.bitrateKbps;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.sampleRateHz;
        int iHashCode4 = (iHashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.bitDepth;
        int iHashCode5 = (iHashCode4 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Long l = this.contentLength;
        int iHashCode6 = (iHashCode5 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.expiresAtMs;
        int iHashCode7 = l2 != null ? l2.hashCode() : 0;
        // cacheKey is folded in through HashCodes.addStringHash instead of the inline pattern, and
        // then manifest's hash is added before servedBy.
        int iE = HashCodes.addStringHash((iHashCode6 + iHashCode7) * 31, 31, this.cacheKey);
        int iHashCode8 = this.manifest.hashCode();
        String str = this.servedBy;
        // iHashCode is still 0, so a null servedBy contributes 0 like the other nullable fields.
        return ((iHashCode8 + iE) * 31) + (str != null ? str.hashCode() : iHashCode);
    }

    public String toString() {
        // Produces text like "Stream(url=…, headers=…, …, servedBy=…)" with the fields in
        // declaration order. mimeType, codec and their labels are appended through
        // StringBuilders.appendAll.
        StringBuilder sbAppend = new StringBuilder("Stream(url=").append(this.url).append(", headers=").append(this.headers).append(", mimeType=");
        StringBuilders.appendAll(sbAppend, this.mimeType, ", codec=", this.codec, ", bitrateKbps=");
        return sbAppend.append(this.bitrateKbps).append(", sampleRateHz=").append(this.sampleRateHz).append(", bitDepth=").append(this.bitDepth).append(", contentLength=").append(this.contentLength).append(", expiresAtMs=").append(this.expiresAtMs).append(", cacheKey=").append(this.cacheKey).append(", manifest=").append(this.manifest).append(", servedBy=").append(this.servedBy).append(')').toString();
    }
}
