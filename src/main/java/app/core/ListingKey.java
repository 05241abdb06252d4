package app.core;

public final class ListingKey extends KeyBase {
    public final String key;
    public final int index;
    /** The same two values as an image resource's package and id. */
    public final String packageName;
    public final int resourceId;

    public ListingKey(String str, int i) {
        super(0);
        this.key = str;
        this.index = i;
        this.packageName = str;
        this.resourceId = i;
    }
}
