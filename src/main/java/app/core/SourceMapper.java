/*
 * Mapper that passes each event to the mapping function its owner holds at the time of the call.
 */
package app.core;

public final class SourceMapper implements Mapper {
    public final MapperOwner owner;
    public final Object source;

    public SourceMapper(MapperOwner owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object apply(Object event) {
        // The function is read from the owner on every call, so replacing it changes the result
        // for later events.
        return ((MappingFunction) this.owner.holder.function).invoke(event);
    }
}
