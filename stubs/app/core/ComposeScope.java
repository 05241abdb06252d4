package app.core;

// Stand-in for Compose's DisposableEffectScope: the scope a disposable effect runs in (Effects hands it in);
// the first commit's files call it Item.
public interface ComposeScope extends Item {
}
