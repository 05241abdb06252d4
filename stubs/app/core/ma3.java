package app.core;

// Stand-in for the lazy list item scope (LazyItemScopeImpl) under the obfuscated name some sections cast their
// scope to; EffectHelper.LAZY_ITEM_SCOPE is one. a_3 and b are the largest width and height an item may fill
// (Integer.MAX_VALUE until the list is measured).
public class ma3 {
    public MutableIntState a_3;
    public MutableIntState b;
}
