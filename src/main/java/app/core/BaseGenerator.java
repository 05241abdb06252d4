package app.core;

/**
 * Base of the generators built from one source, fixed at construction.
 */
public abstract class BaseGenerator {
    public final GeneratorSource source;

    protected BaseGenerator(GeneratorSource source) {
        this.source = source;
    }
}
