package app.core;

/** The semantics blocks of a notice card's buttons (kind 0 the dismiss button, 1 the link); accessibility reads them, nothing else. */
public final class NoticeSemantics implements ScopeBlock, Callback {
    public final AnnouncementItem notice;
    public final byte kind;

    public NoticeSemantics(AnnouncementItem notice, byte kind) {
        this.notice = notice;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object properties) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
