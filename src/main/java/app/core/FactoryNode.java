package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The node KeyedFactory makes: it holds the delegate the factory created for the key in N, and the
 * delegates attached to it (s1 attaches one, t1 detaches it).
 */
final class FactoryNode extends fc4 {
    public Valued N;
    public final List<Valued> delegates = new ArrayList<>();

    public final Valued s1(Valued delegate) {
        delegates.add(delegate);
        return delegate;
    }

    public final void t1(Valued delegate) {
        delegates.remove(delegate);
    }
}
