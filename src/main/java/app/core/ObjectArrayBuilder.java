/*
 * Collects objects in an array and builds an AudioFormat2 over them. appendAll runs
 * ComposeHelpers.checkNotNullElements, makes room once and copies the whole batch. build marks the
 * array shared and returns AudioFormat2.EMPTY when nothing was added.
 */
package app.core;

public final class ObjectArrayBuilder extends ImmutableCollectionBuilder {
    public ObjectArrayBuilder(int n) {
        super(n);
    }

    @Override
    public final CollectionBuilder add(Object element) {
        append(element);
        return this;
    }

    public final void appendAll(Object... elements) {
        var len = elements.length;
        ComposeHelpers.checkNotNullElements(len, elements);
        ensureCapacity(len);
        System.arraycopy(elements, 0, this.elements, this.size, len);
        this.size += len;
    }

    public final AudioFormat2 build() {
        shared = true;
        return size == 0 ? AudioFormat2.EMPTY : new AudioFormat2(elements, size);
    }
}
