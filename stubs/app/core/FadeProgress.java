package app.core;

// Stand-in for Compose's LazyRow under the name UiBlock calls: laid out as the runtime's lazy lists are (EffectHelper.lazyColumn).
public final class FadeProgress {
    private FadeProgress() {
    }

    public static void lazyRow(Object modifier, Object state, Object contentPadding, Object arrangement, Object alignment,
                               Object fling, boolean userScrollDisabled, Object overscroll, Object content, Object composer,
                               int changed, int defaults) {
        EffectHelper.lazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, userScrollDisabled, overscroll,
                content, composer, changed, defaults);
    }
}
