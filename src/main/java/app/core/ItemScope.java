package app.core;

/** The scope a lazy list hands each item's content (Compose's LazyItemScope); the item bodies only check it. */
public interface ItemScope {
    /** Modifier.animateItem(fadeIn, placement, fadeOut): the lazy list stand-in moves no item, so it adds nothing. */
    default Modifier2 animateItem(Object fadeInSpec, Object placementSpec, Object fadeOutSpec) {
        return ModifierCompanion.INSTANCE;
    }
}
