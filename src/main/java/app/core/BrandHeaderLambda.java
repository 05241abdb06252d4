package app.core;

import kotlin.Unit;

/** The header over a brand's headphone models in the equaliser list (kind 3): the brand's name. */
public final class BrandHeaderLambda implements ComposeFunction {
    public final String brand;
    public final byte kind;

    public BrandHeaderLambda(String brand, byte kind) {
        this.brand = brand;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        EqualizerKt.SectionHeader(brand, null, (Composer) composer, 0, 2);
        return Unit.INSTANCE;
    }
}
