package app.core;

import java.util.List;

// Stand-in for Firestore's query filter as its compound filter (CompoundCondition) extends it: whether a document
// matches, the leaf filters under it, its direct children, and its canonical text.
public abstract class Condition {
    public abstract boolean matches(DataRecord document);

    public abstract List getLeaves();

    public abstract List getChildren();

    public abstract String render();
}
