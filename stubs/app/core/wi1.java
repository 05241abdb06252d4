package app.core;

// Stand-in for Compose's DisposableEffectImpl under its raw name: Effects' entry, which runs the effect when
// remembered and its disposer when forgotten.
public final class wi1 extends Effects.Entry {
    public wi1(de2 effect) {
        super(effect);
    }
}
