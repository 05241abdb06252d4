package app.core;

/** A folder of the phone's music and how many tracks it holds. */
public final class FolderCount {
    public final String name;
    public final int count;

    public FolderCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
