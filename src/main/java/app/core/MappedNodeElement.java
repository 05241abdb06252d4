package app.core;

/**
 * Identified only by its factory: equals compares the factory by reference, and hashCode uses the
 * factory's hashCode.
 */
final class MappedNodeElement extends NodeSpec {
    public final ValueMapper factory;

    public MappedNodeElement(ValueMapper factory) {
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
        ValueMapper otherFactory = ((MappedNodeElement) obj).factory;
        // Reference comparison, so equal but distinct mappers count as different elements.
        return this.factory == otherFactory;
    }

    @Override
    public final NodeBase create() {
        ComposeViewHolder holder = new ComposeViewHolder(NodeDefaults.INITIAL);
        holder.mapper = this.factory;
        return holder;
    }

    /**
     * When the mapper changes and an input is present, the output is recomputed; refresh runs only
     * if it differs. With no input, only the mapper is replaced.
     */
    @Override
    public final void update(NodeBase node) {
        ComposeViewHolder holder = (ComposeViewHolder) node;
        ValueMapper current = holder.mapper;
        ValueMapper mapper = this.factory;
        if (current != mapper) {
            holder.mapper = mapper;
            SourceValue input = holder.input;
            if (input != null) {
                MappedValue output = (MappedValue) mapper.invoke(input);
                if (!LayoutHelper.equalsNullSafe(output, holder.output)) {
                    holder.output = output;
                    holder.refresh();
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.factory.hashCode();
    }
}
