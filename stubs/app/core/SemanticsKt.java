package app.core;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for androidx.compose.ui.semantics (Modifier.semantics and the semantics id counter) under the
// names some files use; the properties a block sets (role, state description) only serve accessibility.
public final class SemanticsKt {
    public static final AtomicInteger nextId = new AtomicInteger(0);

    private SemanticsKt() {
    }

    public static Modifier2 semantics(Modifier2 modifier, ValueCallback properties) {
        return modifier.then(new SemanticsElement(properties, false));
    }
}
