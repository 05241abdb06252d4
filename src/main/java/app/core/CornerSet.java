package app.core;

/** The four corner sizes of a rounded shape, from the top start clockwise. */
public final class CornerSet {
    public final Size topStart;
    public final Size topEnd;
    public final Size bottomEnd;
    public final Size bottomStart;

    public CornerSet(Size topStart, Size topEnd, Size bottomEnd, Size bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** The size of one corner. */
    public interface Size {
    }
}
