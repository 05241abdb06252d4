package app.core;

// Stand-in for Compose's LazyItemScope under the name LazyListContent casts its item receiver to (EffectHelper's
// item scope is one).
public interface SectionScope {
}
