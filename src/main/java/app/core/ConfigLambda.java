package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Lambda whose body is picked by kind.
 */
public final class ConfigLambda implements Function1<Object, Unit> {
    public final byte kind;

    public ConfigLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        // Kind 8 configures the vault's JSON format; it only parses and writes plain trees, so
        // the format keeps its default settings.
        JsonBuilder builder = (JsonBuilder) arg;
        builder.getClass();
        return Unit.INSTANCE;
    }
}
