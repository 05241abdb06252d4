package app.core;

/** The scope an animated content's or a lazy list item's body runs in (Compose's AnimatedContentScope, LazyItemScope); the bodies only check it. */
public interface ContentScope {
}
