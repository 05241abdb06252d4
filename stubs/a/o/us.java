package a.o;

// Stand-in for Firestore's ListenOptions under its raw name: a_3 whether document metadata changes are reported, b
// whether query metadata changes are, c whether to wait for the server's answer while online.
public final class us {
    public boolean a_3;
    public boolean b;
    public boolean c;
}
