package app.core;

// Stand-in for Compose's RememberObserverHolder under an obfuscated name: the remember observer a slot holds (a).
public final class uf2 {
    public final nm5 a;

    public uf2(nm5 a) {
        this.a = a;
    }
}
