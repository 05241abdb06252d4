package app.core;

/**
 * The phone library's states that show no songs (also named EmptyState, a name the tree holds for
 * another class): kind 3 (PlaylistsScreen), the phone's music may not be read yet; OfflineAlbumsContent's kinds 1 (nothing
 * read) and 2 (before the songs kept) and FeedRenderLambda's kind 0 (the folder choice) show the same prompt.
 */
public final class LibraryEmptyState implements Function3 {
    public final SectionGroup library;
    public final byte kind;

    public LibraryEmptyState(SectionGroup library, byte kind) {
        this.library = library;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        if (kind > 3) {
            throw new IllegalStateException("LibraryEmptyState kind " + kind);
        }
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            ComposeSections.emptyState("Allow Your Music", "Songs on this phone show here once the app may read them.", null, null, null, impl, 54, 28);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
