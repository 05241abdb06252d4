package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's rememberLazyListState and LazyColumn under the name the player files call; the
// column is EffectHelper's lazy list (every item composed).
public final class LazyLists {
    private LazyLists() {
    }

    /** rememberLazyListState(index, offset); mask bits 1 and 2 default them (0, 0). */
    public static ListState rememberState(int index, Composer composer, int mask) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new ListState((mask & 1) != 0 ? 0 : index, 0);
            c.updateRememberedValue(remembered);
        }
        return (ListState) remembered;
    }

    public static void LazyColumn(Modifier2 modifier, ListState state, Object contentPadding, Object reverse, Object arrangement,
                                  Object alignment, boolean userScrollDisabled, Object fling, Function1 content, Composer composer,
                                  int changed, int defaults) {
        EffectHelper.lazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, userScrollDisabled, null, content,
                composer, changed, defaults);
    }
}
