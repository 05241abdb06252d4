/*
 * Accumulates non-null elements and produces an immutable list, choosing an empty, a
 * single-element or an array-backed form by the element count.
 */
package app.core;

import java.util.Objects;

/** Builder for {@link ImmutableList} instances. */
public class ImmutableListBuilder extends ImmutableCollectionBuilder {
    public ImmutableListBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public CollectionBuilder add(Object obj) {
        return addElement(obj);
    }

    public ImmutableListBuilder addElement(Object element) {
        // Nulls are rejected here, so none reach the backing array.
        Objects.requireNonNull(element);
        append(element);
        return this;
    }

    public BaseImmutableList build() {
        int listSize = this.size;
        if (listSize != 0) {
            Object[] items = this.elements;
            // With two or more elements, the list is built from the builder's own array, the
            // builder size is taken from the result, and the array is flagged as shared.
            if (listSize != 1) {
                BaseImmutableList list = BaseImmutableList.fromArray(listSize, items);
                this.size = list.size();
                this.shared = true;
                return list;
            }
            // Exactly one element becomes a SingletonImmutableList.
            Object obj = items[0];
            Objects.requireNonNull(obj);
            return new SingletonImmutableList(obj);
        }
        return ImmutableObjectList.EMPTY;
    }
}
