package app.core;

public final class ListingKey extends KeyBase {
    public final String key;
    public final int index;

    public ListingKey(String str, int i) {
        super(0);
        this.key = str;
        this.index = i;
    }
}
