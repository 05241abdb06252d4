package app.core;

// Stand-in for Compose's DisposableEffectScope: the scope a disposable effect runs in (Effects hands it in);
// the files call it Item.
public interface ComposeScope extends Item {
    /** onDispose { block }: the disposer that runs block when the effect leaves the composition. */
    default Effects.Disposer onDispose(kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        return block::invoke;
    }
}
