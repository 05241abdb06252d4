/*
 * Wraps a traversal node and a relation value as a child predicate. A negative relation can reject
 * early, and otherwise the node's own child matching decides.
 */
package app.core;

import java.util.ArrayList;

public final class ChildFilter implements ChildPredicate {
    public final TraversalNode traveller;
    public final int relation;

    public ChildFilter(TraversalNode traveller, int relation) {
        this.traveller = traveller;
        this.relation = relation;
    }

    @Override
    public final boolean accept(ArrayList path, ArrayList trail) {
        TraversalNode traveller = this.traveller;
        ChildEntry child = traveller.child;
        int relation = this.relation;
        // With a negative relation, a child whose list pop() reports true rejects the candidate
        // before any matching; with no child or a relation of zero or more, matching always runs.
        if (child != null && relation < 0 && child.getChildList().pop()) {
            return false;
        }
        // The final argument 1 is passed unchanged to matchChildren along with both lists.
        return traveller.matchChildren(path, trail, relation, 1);
    }
}
