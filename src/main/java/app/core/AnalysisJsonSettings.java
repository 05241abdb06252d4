package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/** The analysis store's JSON settings: unknown keys are skipped, defaults are written (MultiParser kind 10). */
public final class AnalysisJsonSettings implements Function1<JsonBuilder, Unit> {
    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        builder.setEncodeDefaults(true);
        return Unit.INSTANCE;
    }
}
