package app.core;

import java.util.List;

// Stand-in for Firestore's MutationResult: the version the server committed a write at (key) and the results of
// its field transforms, in order (values).
public final class Batch {
    public final MutationState key;
    public final List values;

    public Batch(MutationState key, List values) {
        this.key = key;
        this.values = values;
    }
}
