package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 7: the video's options dialog in ThumbnailContent: "Video Quality", a row for each height the resolved stream
 * offers (highest first) and "Auto" (height 0, the loader's own choice). A pick becomes the state's selected height
 * (the quality effect reloads the stream for it), shows its label in the gesture label and closes the dialog.
 */
public final class SettingsDialogContent implements ComposableFunction2<Object, Object, Object> {
    public final PlayerState3 state;
    public final AppContainer container;
    public final SettableValue visible;
    public final SettableValue label;
    public final byte kind;

    public SettingsDialogContent(PlayerState3 state, AppContainer container, SettableValue visible, SettableValue label, byte kind) {
        this.state = state;
        this.container = container;
        this.visible = visible;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Padding.padding(DeferredFactory.background(ModifierCompanion.INSTANCE, ColorValue.BACKDROP,
                Shapes.rounded(18.0F)), 16.0F));
        Text.text("Video Quality", null, null, ColorValue.WHITE, null, 1, c, 0, 0);
        for (int height : heights()) {
            String name = height == 0 ? "Auto" : height + "p";
            boolean selected = this.state.selectedHeight.getIntValue() == height;
            Button.pillButton(name, null, null, null, new QualitySelectAction(this.container, height, this.state, name, this.visible, this.label, (byte) 1),
                    selected, true, c, 0, 0);
        }
        c.end(true);
        return UnitValue.INSTANCE;
    }

    /** The stream's heights, highest first, then Auto (0). */
    private List<Integer> heights() {
        List<Integer> heights = new ArrayList<>();
        ResolvedStream stream = this.state.getVideoStream();
        if (stream != null) {
            for (Integer height : stream.getHeights()) {
                if (height > 0 && !heights.contains(height)) {
                    heights.add(height);
                }
            }
        }
        heights.sort((a, b) -> b - a);
        heights.add(0);
        return heights;
    }
}
