package app.core;

// Stand-in for Compose's CompositionContextHolder under an obfuscated name: the remembered holder of a
// subcomposition's context (a).
public final class nf2 implements nm5 {
    public final st0 a;

    public nf2(st0 a) {
        this.a = a;
    }
}
