package app.core;

/** A field's wire tag (LogEventEncoder's and StorageMetricsEncoder's descriptors carry one each). */
public final class ProtoTag implements ProtoField {
    private final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoTag && ((ProtoTag) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }
}
