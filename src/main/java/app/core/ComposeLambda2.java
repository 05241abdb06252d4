package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The now-playing screen's soft artwork ground (kind 0), the content its backdrop cross-fades: the artwork given
 * (a placeholder: its address is kept, no image is drawn) filling the screen, through the screen's layer source.
 */
public final class ComposeLambda2 implements ComposeFunction, LambdaBlock {
    public final boolean isWide;
    public final Function1 layerSource;
    public final byte kind;

    public ComposeLambda2(boolean isWide, Function1 layerSource, byte kind) {
        this.isWide = isWide;
        this.layerSource = layerSource;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object artwork, Object composer, Object changed) {
        ArtworkSource source = (ArtworkSource) artwork;
        Text.emit((ComposerImpl) composer, LayerHelpers.graphicsLayer(Sizes.FillMaxSize, layerSource)
                .then(new Modifier2.Layout("softArtGround", source.urlForSize(isWide ? 1080 : 720))));
        return UnitValue.INSTANCE;
    }
}
