package a.o;

// Stand-in for the string builder that Kotlin's string templates start with, under the raw name tl4 calls:
// n(a, b, c, d, e) is a StringBuilder holding the five pieces in order.
public final class wa5 {
    private wa5() {
    }

    public static StringBuilder n(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
