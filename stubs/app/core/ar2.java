package app.core;

// Stand-in under a raw name for a kind-tagged helper: a_3 is its kind. For a service load it reads a provider's
// priority (kind 3 loads sm3 providers, the others gk4 ones); ql6.a is the lazy list's sticky-item placement.
public class ar2 {
    public final int a_3;

    public ar2(int kind) {
        this.a_3 = kind;
    }

    public int priority(Object provider) {
        return a_3 == 3 ? ((sm3) provider).priority() : ((gk4) provider).priority();
    }
}
