/*
 * Describes a node whose ComposeViewHolder gets its insets from a ComposeFunction. create installs
 * the function on a new holder, and update swaps in a different function instance and recomputes
 * the insets. Equality and hashing follow the function, so an unchanged function counts as the
 * same element.
 */
package app.core;

final class MappedNodeElement extends NodeSpec<ComposeViewHolder> {
    public final ComposeFunction factory;

    public MappedNodeElement(ComposeFunction factory) {
        this.factory = factory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MappedNodeElement)) {
            return false;
        }
        ComposeFunction otherFactory = ((MappedNodeElement) obj).factory;
        // Identity, not equals, decides whether two elements are the same.
        return this.factory == otherFactory;
    }

    @Override
    public final ComposeViewHolder create() {
        ComposeViewHolder holder = new ComposeViewHolder(NodeDefaults.INITIAL);
        holder.contentFunction = this.factory;
        return holder;
    }

    @Override
    public final void update(ComposeViewHolder node) {
        ComposeViewHolder holder = (ComposeViewHolder) node;
        ComposeFunction current = holder.contentFunction;
        ComposeFunction mapper = this.factory;
        if (current != mapper) {
            holder.contentFunction = mapper;
            InsetsHolder input = holder.currentHolder;
            // With no currentHolder the new function is stored, but no insets are computed yet.
            if (input != null) {
                InsetsValue output = (InsetsValue) mapper.invoke(input);
                // invalidateInsets runs only when the mapped value differs, so a new function that
                // yields equal insets causes no invalidation.
                if (!LayoutHelper.equalsNullSafe(output, holder.insets)) {
                    holder.insets = output;
                    holder.invalidateInsets();
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.factory.hashCode();
    }
}
