/*
 * Final BaseGenerator subclass whose constructor only forwards its source.
 */
package app.core;

public final class DefaultGenerator extends BaseGenerator {
    public DefaultGenerator(GeneratorSource source) {
        super(source);
    }
}
