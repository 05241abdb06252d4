package app.core;

// Stand-in for Compose's TextFieldValue under the raw name the cursor modifier reads it by: a_3 its text, b its
// selection (a packed TextRange).
public final class hv6 {
    public final kk a_3;
    public final long b;

    public hv6(kk text, long selection) {
        this.a_3 = text;
        this.b = selection;
    }
}
