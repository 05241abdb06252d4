package app.core;

/** The scope an animated content's body runs in (Compose's AnimatedContentScope); the bodies only check it. */
public interface ContentScope {
}
