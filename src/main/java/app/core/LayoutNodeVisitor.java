package app.core;

public final class LayoutNodeVisitor implements LocalVisitor {
    @Override // app.core.LocalVisitor
    public final int getType() {
        return 16;
    }

    @Override // app.core.LocalVisitor
    public final boolean shouldAutoInvalidate(ComposeViewNode node) {
        return true;
    }

    @Override // app.core.LocalVisitor
    public final boolean visitLocalDescendants(HitResult hitTestResult, ComposeViewNode parentNode) {
        SearchSource searchSource = (SearchSource) parentNode.nodeChain.coordinator;
        searchSource.getClass();
        ChainNode head = searchSource.findHead(NodeKinds.mask(16));
        if (head == null || !head.attached) {
            return false;
        }
        ChainNode parent = head.node;
        if (!parent.attached) {
            StateChecks.fail("visitLocalDescendants called on an unattached node");
        }
        ChainNode itemModifier = parent;
        if ((itemModifier.aggregateKinds & 16) != 0) {
            while (itemModifier != null) {
                if ((itemModifier.kinds & 16) != 0) {
                    ChainNode delegate = itemModifier;
                    NodeVector stack = null;
                    // Depth-first walk over delegated nodes, using an explicit stack once a node has several matches.
                    while (delegate != null) {
                        if (delegate instanceof InputNode) {
                            InputNode inputNode = (InputNode) delegate;
                            if (inputNode.claimsHit()) {
                                hitTestResult.depth = hitTestResult.items.size - 1;
                                return true;
                            }
                        } else if ((delegate.kinds & 16) != 0 && (delegate instanceof BaseState2)) {
                            ChainNode delegate2 = ((BaseState2) delegate).delegates;
                            int count = 0;
                            while (delegate2 != null) {
                                if ((delegate2.kinds & 16) != 0) {
                                    count++;
                                    if (count == 1) {
                                        delegate = delegate2;
                                    } else {
                                        if (stack == null) {
                                            stack = new NodeVector(new ChainNode[16]);
                                        }
                                        if (delegate != null) {
                                            stack.add(delegate);
                                            delegate = null;
                                        }
                                        stack.add(delegate2);
                                    }
                                }
                                delegate2 = delegate2.child;
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        delegate = CloseUtil.peekLastNode(stack);
                    }
                }
                itemModifier = itemModifier.child;
            }
        }
        return false;
    }

    @Override // app.core.LocalVisitor
    public final void hit(ComposeViewNode node, long position, HitResult hitTestResult, int kind, boolean flag) {
        node.hitTest(position, hitTestResult, kind, flag);
    }

    @Override // app.core.LocalVisitor
    public final boolean resetChildren(ChainNode node) {
        NodeVector stack = null;
        while (node != null) {
            if (node instanceof InputNode) {
                ((InputNode) node).onReset();
            } else if ((node.kinds & 16) != 0 && (node instanceof BaseState2)) {
                ChainNode delegate = ((BaseState2) node).delegates;
                ChainNode pendingDelegate = null;
                int delegateCount = 0;
                while (delegate != null) {
                    if ((delegate.kinds & 16) != 0) {
                        delegateCount++;
                        if (delegateCount == 1) {
                            pendingDelegate = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeVector(new ChainNode[16]);
                            }
                            if (pendingDelegate != null) {
                                stack.add(pendingDelegate);
                                pendingDelegate = null;
                            }
                            stack.add(delegate);
                        }
                    }
                    delegate = delegate.child;
                }
                if (delegateCount == 1) {
                    node = pendingDelegate;
                    continue;
                }
            }
            node = CloseUtil.peekLastNode(stack);
        }
        return false;
    }
}
