/*
 * Layout helper that returns a node's attached owner or fails with a state error, plus a shared
 * unit-density elevation spec.
 */
package app.core;

public abstract class LayoutUtils {
    public static final ElevationSpec UnitDensity = Preconditions.create(1.0f);

    public static final OwnerNode requireOwner(ComposeViewNode composeViewNode) {
        OwnerNode owner = composeViewNode.owner;
        if (owner != null) {
            return owner;
        }
        // A detached node, one whose owner is null, is treated as a caller error rather than
        // giving back null.
        throw Floats.stateError("LayoutNode should be attached to an owner");
    }

    /** requireOwner under the name the rect-change link (LayoutNodeLink) calls. */
    public static OwnerNode ownerOf(ComposeViewNode composeViewNode) {
        return requireOwner(composeViewNode);
    }
}
