package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Stand-in for Compose's listSaver(save, restore) result under an obfuscated name: a value saved as a list.
public final class wx3 implements hc3 {
    public final Function2 saveBlock;
    public final Function1 restoreBlock;

    public wx3(Function2 saveBlock, Function1 restoreBlock) {
        this.saveBlock = saveBlock;
        this.restoreBlock = restoreBlock;
    }

    @Override
    public Object save(Object scope, Object value) {
        return this.saveBlock.invoke(scope, value);
    }

    @Override
    public Object restore(Object saved) {
        return this.restoreBlock.invoke(saved);
    }
}
