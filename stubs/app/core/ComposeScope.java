package app.core;

// Stand-in for Compose's DisposableEffectScope: the scope a disposable effect runs in (Effects hands it in).
public interface ComposeScope {
}
