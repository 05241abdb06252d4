package app.core;

// Stand-in for the scope a lazy list item's content runs in (Compose's LazyItemScope, as the files cast it
// under the name of a Box's scope); EffectHelper.LAZY_ITEM_SCOPE is the one instance.
public interface BoxScope {
}
