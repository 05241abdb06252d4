/*
 * Walks a 32-way trie by keeping in stack the node path from the root, at stack[0], to the leaf
 * holding index, at stack[depth-1]. Each lower level moves shift down by 5, and current() picks
 * the leaf slot with index & 31. next and previous move index by one and rebuild only the upper
 * part of the path that changed. atLast marks the position just past the final element; there the
 * stack still points at the last leaf.
 */
package app.core;

/** Iterator over a persistent (immutable) vector's trie. */
public final class PersistentVectorIterator extends ListIteratorBase {
    public int depth;
    public boolean atLast;
    public Object[] stack;

    public PersistentVectorIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;
        this.stack = new Object[this.depth];
        // At the end position the path is built for index-1, so the first previous() can use the
        // leaf already loaded.
        this.atLast = index == size;
        stack[0] = root;
        fillStack(index - (this.atLast ? 1 : 0), 1);
    }

    // Element at the current index within the leaf's slot array.
    public final Object current() {
        int offset = index & 31;
        Object node = stack[this.depth - 1];
        node.getClass();
        return ((Object[]) node)[offset];
    }

    // Rebuild the path from stack[level-1] down to the leaf for the target index.
    public final void fillStack(int index, int level) {
        // With depth 3 and level 1, shift starts at 10: stack[1] is chosen with shift 10 and
        // stack[2] with shift 5.
        int shift = (depth - level) * 5;
        for (int i = level; i < this.depth; i++) {
            Object[] nodes = stack;
            Object[] childNodes = (Object[]) nodes[i - 1];
            childNodes.getClass();
            nodes[i] = childNodes[BitOps.slot(index, shift)];
            shift -= 5;
        }
    }

    // After advancing/retreating within a leaf, redescend only while the boundary digit matches.
    public final void alignStack(int value) {
        int shift = 0;
        // next passes 0 and previous passes 31. shift stops at the first 5-bit step whose slot
        // differs from value, so only the levels above the wrap are refetched.
        while (BitOps.slot(index, shift) == value) {
            shift += 5;
        }
        // shift 0 means the move stayed inside the same leaf, so no node needs to be refetched.
        if (shift > 0) {
            int level = depth - 1 - shift / 5;
            fillStack(index, level + 1);
        }
    }

    @Override public Object next() {
        if (hasNext()) {
            Object result = current();
            index++;
            if (index == size) {
                // Reaching size sets atLast and keeps the last leaf instead of descending to a
                // path that does not exist.
                this.atLast = true;
            } else {
                alignStack(0);
            }
            return result;
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override public Object previous() {
        if (hasPrevious()) {
            boolean wasAtEnd = this.atLast;
            index--;
            if (wasAtEnd) {
                this.atLast = false;
            } else {
                alignStack(31);
            }
            return current();
        }
        IterationErrors.noSuchElement();
        return null;
    }
}
