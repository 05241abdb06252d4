package a.o;

// Stand-in for the string builder that Kotlin's string templates start with, under the raw name ImageNetworkRequest calls:
// n(a, b, c, d, e) is a StringBuilder holding the five pieces in order; b(a, b) compares two enum ordinals (FirestoreListenQuery).
public final class wa5 {
    private wa5() {
    }

    /** Whether two enum ordinals are the same one (FirestoreListenQuery's limit type test). */
    public static boolean b(int a, int b) {
        return a == b;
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
