package app.core;

/** Something shown through its artwork effect layer: UiBlock kind 1 draws its effect with EffectPainter.drawEffectLayer. */
public final class EffectSource {
    public final ArtworkSource effect;

    public EffectSource(ArtworkSource effect) {
        this.effect = effect;
    }
}
