package app.core;

// Stand-in under an obfuscated name for the entry a node observes its reads through (FunctionDispatcher's kinds 21
// and 22 re-run it): t whether it is still attached, a the source whose handler (g) or pending value (f) it reads,
// b its owner node, c the key its slot is kept under. Nothing creates one here.
public abstract class z35 {
    public Source a;
    public fq3 b;
    public wp2 c;

    public abstract boolean t();

    public interface Source {
        Object f();

        de2 g();
    }
}
