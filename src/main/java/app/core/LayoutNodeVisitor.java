/*
 * Acts as a local visitor for modifier nodes carrying kind bit 16: it reports that type, always
 * asks for auto-invalidation, hands hit tests to the node itself, and walks modifier chains
 * together with their delegates. visitLocalDescendants starts from the head found on the parent's
 * coordinator and returns true as soon as an InputNode claims the hit. resetChildren calls onReset
 * on the InputNodes it reaches. Both walks share one shape: a delegating node with exactly one
 * matching child continues with that child inline, while several matches are pushed onto a lazily
 * created stack that supplies the next node.
 */
package app.core;

public final class LayoutNodeVisitor implements LocalVisitor {
    @Override // app.core.LocalVisitor
    public final int getType() {
        // 16 is the same bit used for the mask and for the kindFlags and childFlags tests below.
        return 16;
    }

    @Override // app.core.LocalVisitor
    public final boolean shouldAutoInvalidate(ComposeViewNode node) {
        return true;
    }

    @Override // app.core.LocalVisitor
    public final boolean visitLocalDescendants(HitResult hitTestResult, ComposeViewNode parentNode) {
        NodeCoordinator searchSource = (NodeCoordinator) parentNode.nodeChain.coordinator;
        searchSource.getClass();
        // A missing or detached head ends the search with false before any walking.
        ModifierNode head = searchSource.findHead(NodeKinds.mask(16));
        if (head == null || !head.attached) {
            return false;
        }
        // The walk starts at head.head, which must be attached; otherwise StateChecks.fail is
        // called.
        ModifierNode parent = head.head;
        if (!parent.attached) {
            StateChecks.fail("visitLocalDescendants called on an unattached node");
        }
        ModifierNode itemModifier = parent;
        // The chain is walked only when childFlags has bit 16 set.
        if ((itemModifier.childFlags & 16) != 0) {
            while (itemModifier != null) {
                if ((itemModifier.kindFlags & 16) != 0) {
                    ModifierNode delegate = itemModifier;
                    ObjectList stack = null;
                    // Depth-first walk over delegated nodes, using an explicit stack once a node has several matches.
                    while (delegate != null) {
                        if (delegate instanceof InputNode) {
                            InputNode inputNode = (InputNode) delegate;
                            if (inputNode.claimsHit()) {
                                // Depth becomes the index of the last recorded item: with 3 items
                                // it is 2.
                                hitTestResult.depth = hitTestResult.items.size - 1;
                                return true;
                            }
                        } else if ((delegate.kindFlags & 16) != 0 && (delegate instanceof BaseState2)) {
                            ModifierNode delegate2 = ((BaseState2) delegate).child;
                            int count = 0;
                            while (delegate2 != null) {
                                if ((delegate2.kindFlags & 16) != 0) {
                                    count++;
                                    // The first match replaces delegate directly; once a second
                                    // appears, that pending first match and every later one go
                                    // onto the stack.
                                    if (count == 1) {
                                        delegate = delegate2;
                                    } else {
                                        if (stack == null) {
                                            stack = new ObjectList(new ModifierNode[16]);
                                        }
                                        // The null check keeps the first match from being pushed
                                        // twice when a third or later match arrives.
                                        if (delegate != null) {
                                            stack.add(delegate);
                                            delegate = null;
                                        }
                                        stack.add(delegate2);
                                    }
                                }
                                delegate2 = delegate2.next;
                            }
                            // One match continues with it without touching the stack; zero or
                            // several matches fall through and take the next node from the stack.
                            if (count == 1) {
                                continue;
                            }
                        }
                        delegate = AppUtils4.peekLastNode(stack);
                    }
                }
                itemModifier = itemModifier.next;
            }
        }
        return false;
    }

    @Override // app.core.LocalVisitor
    public final void hit(ComposeViewNode node, long position, HitResult hitTestResult, int kind, boolean flag) {
        node.hitTest(position, hitTestResult, kind, flag);
    }

    @Override // app.core.LocalVisitor
    public final boolean resetChildren(ModifierNode node) {
        ObjectList stack = null;
        while (node != null) {
            if (node instanceof InputNode) {
                ((InputNode) node).onReset();
            } else if ((node.kindFlags & 16) != 0 && (node instanceof BaseState2)) {
                ModifierNode delegate = ((BaseState2) node).child;
                ModifierNode pendingDelegate = null;
                int delegateCount = 0;
                while (delegate != null) {
                    if ((delegate.kindFlags & 16) != 0) {
                        delegateCount++;
                        if (delegateCount == 1) {
                            // Held back rather than pushed, so the common single-delegate case
                            // never allocates a stack.
                            pendingDelegate = delegate;
                        } else {
                            if (stack == null) {
                                stack = new ObjectList(new ModifierNode[16]);
                            }
                            if (pendingDelegate != null) {
                                stack.add(pendingDelegate);
                                pendingDelegate = null;
                            }
                            stack.add(delegate);
                        }
                    }
                    delegate = delegate.next;
                }
                // Mirrors the hit walk: one delegate continues inline, otherwise the next node
                // comes from the stack.
                if (delegateCount == 1) {
                    node = pendingDelegate;
                    continue;
                }
            }
            node = AppUtils4.peekLastNode(stack);
        }
        return false;
    }
}
