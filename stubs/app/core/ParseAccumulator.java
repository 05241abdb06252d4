package app.core;

import java.util.ArrayList;
import java.util.HashSet;

// Stand-in for Firestore's UserData.ParseAccumulator: the kind of data parsed (1 a set, 2 a merging set), the field
// paths found while parsing (fieldSet) and the field transforms met. kind is the case number the caller's class carries.
public final class ParseAccumulator {
    public final int dataSource;
    public final HashSet fieldSet = new HashSet();
    public final ArrayList transforms = new ArrayList();

    public ParseAccumulator(int dataSource, byte kind) {
        this.dataSource = dataSource;
    }
}
