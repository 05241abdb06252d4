package app.core;

// Stand-in for media3 DASH's RangedUri under an obfuscated name: a byte range (a_3 start, b length, -1 when
// unbounded) of the address c resolves to against a base; a(other, base) merges two adjacent ranges of one address.
public final class mh5 {
    public final long a_3;
    public final long b;
    public final String c;

    public mh5(String reference, long start, long length) {
        this.c = reference == null ? "" : reference;
        this.a_3 = start;
        this.b = length;
    }

    public mh5 a(mh5 other, String base) {
        String resolved = nz6.f(base, this.c).toString();
        if (other == null || !resolved.equals(nz6.f(base, other.c).toString())) {
            return null;
        }
        if (this.b != -1 && this.a_3 + this.b == other.a_3) {
            return new mh5(resolved, this.a_3, other.b == -1 ? -1 : this.b + other.b);
        }
        if (other.b != -1 && other.a_3 + other.b == this.a_3) {
            return new mh5(resolved, other.a_3, this.b == -1 ? -1 : other.b + this.b);
        }
        return null;
    }
}
