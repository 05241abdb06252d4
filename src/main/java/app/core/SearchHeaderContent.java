/*
 * Composes the search bar from the text held in input, and wires the bar's callbacks to the page's
 * shared states. Typing writes input, which the bar reads back on the next composition. Submitting
 * hands the query, with keyboard, scope, input, submitted, filter and container, to
 * HomeScreenKt.submitSearch. Focus changes are copied into focused, and the mic button sets
 * dialogVisible. A spinner follows the bar only while loading holds true.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The Discover page's header item (SearchScreenContent's "head"): the search bar over the typed query (ActionButtonsKt,
 * its hint while empty, Clear while not, else the mic "Recognize song", which opens the page's recognition screen),
 * focused through the page's requester; its keyboard's Search key submits the query (HomeScreenKt.submitSearch), its
 * focus goes into the page's focused state, and a spinner shows while the suggestions load.
 */
public final class SearchHeaderContent implements ComposableFunction3 {
    public final ObservedState rise;
    public final boolean backdrop;
    public final boolean liquid;
    public final ThemeSpec theme;
    public final BoundsRef[] fieldBounds;
    public final MutableValueState input;
    public final MutableValueState submitted;
    public final MutableValueState filter;
    public final DataSourceHandle keyboard;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final ActionFlow focus;
    public final Marker15 focusManager;
    public final MutableValueState dialogVisible;
    public final MutableValueState loading;
    public final MutableValueState focused;

    public SearchHeaderContent(ObservedState rise, boolean backdrop, boolean liquid, ThemeSpec theme, BoundsRef[] fieldBounds, MutableValueState input,
            MutableValueState submitted, MutableValueState filter, DataSourceHandle keyboard, CoroutineScope scope, AppContainer container, ActionFlow focus,
            Marker15 focusManager, MutableValueState dialogVisible, MutableValueState loading, MutableValueState focused) {
        this.rise = rise;
        this.backdrop = backdrop;
        this.liquid = liquid;
        this.theme = theme;
        this.fieldBounds = fieldBounds;
        this.input = input;
        this.submitted = submitted;
        this.filter = filter;
        this.keyboard = keyboard;
        this.scope = scope;
        this.container = container;
        this.focus = focus;
        this.focusManager = focusManager;
        this.dialogVisible = dialogVisible;
        this.loading = loading;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        // invoke reads neither itemScope nor the changed bits, so it composes the bar every time
        // it is called.
        ComposerImpl impl = (ComposerImpl) composer;
        ComposeFunction onValueChange = new ComposeFunction() {
            @Override
            public Object invoke(Object value) {
                input.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
        };
        // The query arrives from the bar and is cast to String; keyboard and the three states are
        // cast to the types submitSearch takes, and a handed object of another type throws
        // ClassCastException here.
        ComposeFunction onSearch = new ComposeFunction() {
            @Override
            public Object invoke(Object query) {
                HomeScreenKt.submitSearch((Nav2) keyboard, scope, (MutableValue) input, (MutableValue) submitted, (MutableValue) filter, container,
                        (String) query);
                return kotlin.Unit.INSTANCE;
            }
        };
        // Stores the Boolean the bar reports as is, so focused mirrors the field's focus.
        ComposeFunction onFocusChange = new ComposeFunction() {
            @Override
            public Object invoke(Object hasFocus) {
                focused.setValue(hasFocus);
                return kotlin.Unit.INSTANCE;
            }
        };
        // Only ever sets dialogVisible to TRUE; this class never sets it back.
        Callback onRecognize = () -> {
            dialogVisible.setValue(Boolean.TRUE);
            return kotlin.Unit.INSTANCE;
        };
        // The bar fills the full width (fraction 1.0), gets the page's focus requester, and passes
        // 0 as its changed bits.
        ActionButtonsKt.SearchBar((String) this.input.getValue(), onValueChange, onSearch, Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), false, this.focus,
                onFocusChange, null, onRecognize, impl, 0);
        // loading is unboxed as a Boolean, so a null value would throw NullPointerException rather
        // than hide the spinner.
        if ((Boolean) this.loading.getValue()) {
            Loader.spinner(null, 48.0F, impl, 48, 5);
        }
        return kotlin.Unit.INSTANCE;
    }
}
