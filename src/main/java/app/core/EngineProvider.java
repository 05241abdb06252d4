/*
 * A singleton provider whose get returns the same Engine on every call. That Engine is built when
 * INSTANCE is created and is held in a Lazy2.
 */
package app.core;

public final class EngineProvider implements Provider2 {
    public static final EngineProvider INSTANCE = new EngineProvider();
    public final Lazy2 lazy;

    public EngineProvider() {
        this.lazy = new Lazy2(new Engine());
    }

    @Override
    public final Object get() {
        return (Engine) this.lazy.value;
    }
}
