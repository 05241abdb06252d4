/*
 * Turns four untyped arguments into a PlayerSession by casting each one to the type the
 * constructor expects.
 */
package app.core;

import android.content.Context;

/**
 * Builds a {@link PlayerSession} from its four arguments.
 */
public final class PlayerFactory2 implements ComposeFunction {
    @Override
    public Object invoke(Object config, Object context,
                                 Object eventSink, Object diagnostics) {
        return new PlayerSession(
                (PlayerConfig) config,
                (Context) context,
                (SessionScope) eventSink,
                (SessionListener) diagnostics);
    }
}
