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
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            Text.text(record.title, TextStyles.HEADLINE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            if (record.subtitle != null && !record.subtitle.isEmpty()) {
                Text.text(record.subtitle, TextStyles.BODY_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            }
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
