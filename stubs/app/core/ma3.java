package app.core;

// Stand-in for the lazy list item scope (LazyItemScope) under the obfuscated name some sections cast their
// scope to; EffectHelper.LAZY_ITEM_SCOPE is one.
public interface ma3 {
}
