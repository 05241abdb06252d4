package app.core;

/** A folder of the phone's music and how many tracks it holds. */
public final class FolderCount implements ValueHolder {
    public final String name;
    public final int count;

    public FolderCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    /** The folder's path: its row's key (TaggedFunction2 kind 7, FeedRenderLambda's rows). */
    @Override
    public Object getValue() {
        return name;
    }
}
