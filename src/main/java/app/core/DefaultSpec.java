package app.core;

public final class DefaultSpec extends BaseSpec {
    public static final DefaultSpec DEFAULT = new DefaultSpec(0, 0, 3);

    @Override
    public final void apply(RenderContext mode, Anchor slots, Composer writer, Slot layoutInfo, Options requires) {
        writer.emit(writer.root, new ItemAction(layoutInfo, (byte) 7));
        writer.commit();
    }

    public DefaultSpec(int capacity, int itemCount, int tag) {
        super(capacity, itemCount, tag);
    }
}
