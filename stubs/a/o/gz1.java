package a.o;

// Stand-in for Firestore's client provider under its raw name: j() makes the client (c, a d12) on first use.
public final class gz1 {
    public Object c;

    public synchronized void j() {
        if (c == null) {
            c = new d12();
        }
    }
}
