package app.core;

/**
 * A seven-argument function whose create takes a ComposerImpl and an Integer last.
 */
public interface ValueFactory extends Function7 {
    Object create(Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, ComposerImpl composerImpl, Integer num);
}
