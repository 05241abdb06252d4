package app.core;

/**
 * The folder choice's title (FeedRenderLambda, kind 3): over all the phone's folders "Music folders" and that only
 * the chosen ones are read, over one folder its name.
 */
public final class ComposeLambda1 implements Function3 {
    public final boolean all;
    public final String folder;
    public final byte kind;

    public ComposeLambda1(boolean all, String folder, byte kind) {
        this.all = all;
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        String trimmed = folder.endsWith("/") ? folder.substring(0, folder.length() - 1) : folder;
        return HeaderBlock.titled(composer, changed, all ? "Music folders" : StringOpsKt.lastSegment('/', trimmed, trimmed),
                all ? "Only the folders chosen here are read, and nothing leaves the phone." : null);
    }
}
