/*
 * One listener for a layout node's rectangle changes, linked through next into a list held by its
 * LayoutNodeOwner. That list is either a per-key chain inside the owner's LayoutMap or the owner's
 * unkeyed list. dispatch builds a RectChangeEvent from packed bounds and hands it to the callback.
 * detach unlinks the listener from whichever list holds it. When the last listener for a key goes,
 * detach also clears the masked flag bits of that node in the rect manager.
 */
package app.core;

public final class LayoutNodeLink {

    public final LayoutReference layout;

    public long lastStart;
    public long lastEnd;
    public long lastValue;
    public final int key;
    public final DispatchLambda callback;
    public LayoutNodeLink next;
    public final LayoutNodeOwner owner;

    public LayoutNodeLink(LayoutNodeOwner owner, int key, LayoutReference layout, DispatchLambda callback) {
        this.owner = owner;
        this.key = key;
        this.layout = layout;
        this.callback = callback;
        // lastValue starts at Long.MIN_VALUE, while lastStart and lastEnd start at 0.
        this.lastValue = Long.MIN_VALUE;
    }

    public final void dispatch(long j, long j2, long j3, long j4, float[] fArr) {
        RectChangeEvent event;
        long timestamp = this.owner.timestamp;
        LayoutReference layout = this.layout;
        LayerNode layerNode = CloseUtil.requireLayer(layout, 2);
        ComposeViewNode composeViewNode = CloseUtil.requireLayoutNode(layout);
        boolean attached = composeViewNode.isAttached();
        NodeChain nodes = composeViewNode.nodes;
        // Nothing is reported for a detached node.
        if (!attached) {
            event = null;
        } else if ((LayerNode) nodes.innerLayer != layerNode) {
            // Re-express the position relative to the inner layer before reporting it.
            long xBits = Float.floatToRawIntBits((int) (j >> 32));
            // The two int halves of j become the float x and y of an offset. Once mapped into
            // inner-layer coordinates and rounded, the end is the start plus the layer size, half
            // by half. For example, a start of (10, 20) with size (100, 50) gives an end of (110,
            // 70).
            long position = Float.floatToRawIntBits((int) (j & 0xffffffffL)) & 0xffffffffL | xBits << 32;
            long size = layerNode.size;
            LayerNode innerLayer = (LayerNode) nodes.innerLayer;
            long rounded = OffsetUtils.round(innerLayer.positionFrom(layerNode, position));
            event = new RectChangeEvent(rounded,
                    0xffffffffL & (int) (rounded & 0xffffffffL) + (int) (size & 0xffffffffL)
                    | (long) ((int) (rounded >> 32) + (int) (size >> 32)) << 32, j3, j4, timestamp, fArr, layout);
        } else {
            // The listener already sits on the inner layer, so the bounds are reported unchanged.
            event = new RectChangeEvent(j, j2, j3, j4, timestamp, fArr, layout);
        }
        if (event == null) {
            return;
        }
        this.callback.invoke(event);
    }

    public final void detach() {
        LayoutNodeOwner layoutNodeOwner = this.owner;
        LayoutMap layoutMap = (LayoutMap) layoutNodeOwner.links;
        int i = this.key;
        LayoutNodeLink head = (LayoutNodeLink) layoutMap.get(i);
        keyed: {
            if (head != null) {
                if (head != this) {
                    // The head is written back into its slot. The chain is then walked to find
                    // this listener's predecessor, and this listener is spliced out.
                    int index = layoutMap.indexOf(i);
                    Object[] values = layoutMap.values;
                    layoutMap.keys[index] = i;
                    values[index] = head;
                    while (true) {
                        LayoutNodeLink following = head.next;
                        if (following == null) {
                            // Not in the keyed chain; look in the unkeyed list below.
                            break keyed;
                        }
                        if (following == this) {
                            head.next = this.next;
                            this.next = null;
                            return;
                        }
                        head = following;
                    }
                }
                // This listener heads the chain, so its successor becomes the new head for the
                // key.
                LayoutNodeLink successor = this.next;
                this.next = null;
                if (successor != null) {
                    int index = layoutMap.indexOf(i);
                    Object[] values = layoutMap.values;
                    layoutMap.keys[index] = i;
                    values[index] = successor;
                    return;
                }
                // With no successor the key's slot is emptied. If the node is laid out and has a
                // rect id, its flag word in the rect manager loses the bits outside the mask.
                layoutMap.values[layoutMap.indexOf(i)] = null;
                ComposeViewNode composeViewNode = CloseUtil.requireLayoutNode(this.layout.node);
                if (composeViewNode.isLaidOut()) {
                    RectManager rectManager = ((AndroidViewHolder) LayoutUtils.ownerOf(composeViewNode)).getRectManager();
                    if (composeViewNode.rectId != -4) {
                        FlagTable flags = rectManager.flags;
                        int iD = rectManager.indexOf(composeViewNode);
                        ((long[]) flags.data)[iD + 2] &= 0x6fffffffffffffffL;
                        return;
                    }
                }
                return;
            }
        }
        // The listener was not in a keyed chain, so it is removed from the owner's unkeyed list,
        // either as the head or after its predecessor.
        LayoutNodeLink current = (LayoutNodeLink) layoutNodeOwner.unkeyed;
        if (current == this) {
            layoutNodeOwner.unkeyed = current.next;
            this.next = null;
            return;
        }
        LayoutNodeLink candidate = current != null ? current.next : null;
        while (true) {
            LayoutNodeLink previousLink = current;
            current = candidate;
            if (current == null) {
                break;
            }
            if (current == this) {
                if (previousLink != null) {
                    previousLink.next = current.next;
                }
                this.next = null;
                return;
            }
            candidate = current.next;
        }
    }
}
