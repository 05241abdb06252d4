/*
 * Describes an anchor target node and keeps a registry's key-to-target map in step with it. create
 * builds an AnchorTargetNode that carries this element's registry and key. update re-registers an
 * existing node when the registry instance or the key changes: it drops the old map entry, then
 * stores the node's LayoutTable target under the new key. Elements compare equal when they share
 * the same registry instance and have equal keys.
 */
package app.core;

import java.util.HashMap;
import java.util.Objects;

final class AnchorElement extends NodeSpec<AnchorTargetNode> {

    public final AnchorRegistry anchors;
    public final Object key;

    public AnchorElement(AnchorRegistry anchorsRef, Object anchorName) {
        this.anchors = anchorsRef;
        this.key = anchorName;
    }

    @Override
    public final AnchorTargetNode create() {
        AnchorTargetNode node = new AnchorTargetNode();
        node.anchors = this.anchors;
        node.key = this.key;
        return node;
    }

    @Override
    public final void update(AnchorTargetNode node) {
        AnchorTargetNode anchorNode = (AnchorTargetNode) node;

        anchorNode.getClass();
        AnchorRegistry oldAnchors = anchorNode.anchors;
        Object oldName = anchorNode.key;

        AnchorRegistry newAnchors = this.anchors;
        Object newName = this.key;

        // A new registry counts as a change only by identity, while keys are compared by value.
        // When neither differs, the node and the map are left untouched.
        if (oldAnchors != newAnchors || !LayoutHelper.equalsNullSafe(oldName, newName)) {
            // Remove old anchor
            AnchorRegistry currentAnchors = anchorNode.anchors;
            Object currentName = anchorNode.key;
            LayoutTable currentTarget = anchorNode.target;

            HashMap<Object, Object> anchorsMap = currentAnchors.map;
            Objects.requireNonNull(currentName);
            // The old key is removed when the node has no target, or when the map still points
            // that key at this node's own target. An entry that another node has since placed
            // under the same key is kept.
            if (currentTarget == null || anchorsMap.get(currentName) == currentTarget) {
                anchorsMap.remove(currentName);
            }

            // Install new anchor
            anchorNode.anchors = newAnchors;
            anchorNode.key = newName;

            LayoutTable newTarget = anchorNode.target;
            // The new key is only registered when the node already has a target. Otherwise the new
            // registry map is not written here.
            if (newTarget != null) {
                newAnchors.map.put(newName, newTarget);
            }
        }
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnchorElement)) return false;

        AnchorElement that = (AnchorElement) other;
        // The registry is matched by identity and the key with equals, which agrees with hashCode
        // below.
        if (this.anchors != that.anchors) return false;
        return this.key.equals(that.key);
    }

    public final int hashCode() {
        return this.key.hashCode() + this.anchors.hashCode() * 31;
    }

    public final String toString() {
        return "AnchorElement(anchors=" + this.anchors + ", key=" + this.key + ")";
    }
}
