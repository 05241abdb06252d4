package app.core;

/** The head of SectionRenderer's record page (kind 3): the record's title, then its subtitle when it has one. */
public final class RecordLambda implements Function3 {
    public final MediaRecord record;
    public final byte kind;

    public RecordLambda(MediaRecord record, byte kind) {
        this.record = record;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        return HeaderBlock.titled(composer, changed, record.title, record.subtitle);
    }
}
