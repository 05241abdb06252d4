package app.core;

/**
 * The folder choice's title (FeedRenderLambda, kind 3) under the name FeedRenderLambda makes it by: Header's kind 3,
 * which it hands on to ("Music folders" over all the phone's folders and that only the chosen ones are read, over one
 * folder its name).
 */
public final class ComposeLambda1 implements Function3 {
    public final Header header;

    public ComposeLambda1(boolean all, String folder, byte kind) {
        this.header = new Header(all, folder, kind);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        return header.invoke(itemScope, composer, changed);
    }
}
