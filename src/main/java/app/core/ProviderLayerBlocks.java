package app.core;

import kotlin.Unit;

/** Layer blocks over one value provider. Kind 2 is the item card's artwork box (ItemCard): faded out as the card expands. */
public final class ProviderLayerBlocks implements de2 {
    public final ClickAction provider;
    public final byte kind;

    public ProviderLayerBlocks(ClickAction provider, byte kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ((Animatable3) value).setAlpha(1.0F - ((Number) this.provider.invoke()).floatValue());
        return Unit.INSTANCE;
    }
}
