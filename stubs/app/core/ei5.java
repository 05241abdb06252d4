package app.core;

// Stand-in for Compose's trace builder over a slot reader or writer under an obfuscated name.
public final class ei5 extends w18 {
    public final Object table;

    public ei5(sd6 reader) {
        this.table = reader;
    }

    public ei5(wd6 writer) {
        this.table = writer;
    }
}
