package app.core;

/** What a SourceMapper maps through: the holder of the mapping function it applies. */
public class MapperOwner {
    public final FunctionSlot holder = new FunctionSlot();

    /** The mapping function (a MappingFunction) the owner holds. */
    public static final class FunctionSlot {
        public Object function;
    }
}
