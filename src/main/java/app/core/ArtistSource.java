package app.core;

/**
 * An artist's source, as SuspendTransform.transform takes it (its callers use only the type); it is also the
 * block of several kinds, kind picking the body. 10 (first a DrawModifierNode, second its cache
 * draw scope): builds the node's draw cache, running its draw block on the scope. 28 (first the AppContainer,
 * second a ChartController: the Listen Together card's Leave Room): the container's room ends, and the screen says so.
 * 19 (first the equaliser store, second the edited bands: the studio's Reset): the bands go back to flat, and the
 * flat preset is chosen. 23 (first a FrameDispatcher, second a LayoutNode on its hit paths): the node's detach
 * listener, which takes the node off the paths. 20 and 22 (first a Holder, second a focus node: ReceiverDispatcher):
 * the holder takes the pinnable container the node sits in (LocalPinnableContainer).
 */
public class ArtistSource implements ClickAction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ArtistSource(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 10) {
            ((DrawModifierNode) this.first).drawBlock.invoke(this.second);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 19) {
            ((SettableValue) this.second).setValue(EqualizerKt.resolveBands(EqualizerPresets.FLAT_PRESET));
            ((Downloader) this.first).select(EqualizerPresets.FLAT_PRESET.id);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 23) {
            ((FrameDispatcher) this.first).detach((LayoutNode) this.second);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 20 || this.kind == 22) {
            ((Holder) this.first).value = VoiceFilter.lookup((fc4) this.second, p35.a);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 28) {
            ((AppContainer) this.first).connections.release(null);
            ((ChartController) this.second).getLogger().showMessage("Left the room.");
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + this.kind + " has no body");
    }
}
