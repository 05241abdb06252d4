package app.core;

// Stand-in for LazyListState's companion under an obfuscated name: y is its Saver (first visible item index and
// scroll offset, restored without a prefetch strategy).
public final class tc3 {
    public static final wx3 y = new wx3(new m72(null, (byte) 14), new a01((byte) 13));

    private tc3() {
    }
}
