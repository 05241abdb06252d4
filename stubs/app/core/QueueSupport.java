package app.core;

// Stand-in for Compose's Modifier.pointerInput(block) under the name the boot intro's logo calls: kept in the chain;
// the runtime here delivers no pointer input, so the block is not called.
public final class QueueSupport {
    private QueueSupport() {
    }

    public static Modifier2 pointerInput(Modifier2 base, kotlin.jvm.functions.Function1 block) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("pointerInput", block));
    }
}
