/*
 * Provides one shared key object whose equality matches only INSTANCE and whose hash comes from
 * the class name.
 */
package app.core;

public final class SingletonKey {
    public static final SingletonKey INSTANCE = new SingletonKey();

    @Override
    public boolean equals(Object other) {
        return (other == INSTANCE);
    }

    @Override
    public int hashCode() {
        return SingletonKey.class.getName().hashCode();
    }
}
