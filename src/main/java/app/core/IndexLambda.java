package app.core;

/** Kind 15: the dragged queue row's offset, as its drag state holds it. */
public final class IndexLambda implements ClickAction {
    public final QueueHolder holder;
    public final byte kind;

    public IndexLambda(QueueHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return holder.progress.getFloatValue();
    }
}
