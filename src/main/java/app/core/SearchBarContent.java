package app.core;

import kotlin.Unit;

/** Re-runs ActionButtonsKt.SearchBar with the same arguments: the left-out ListenTogetherContent's kind 0, copied until it compiles. */
public final class SearchBarContent implements EffectFunction {
    public final String text;
    public final ComposeFunction onValueChange;
    public final ComposeFunction onSearch;
    public final Modifier2 modifier;
    public final boolean loading;
    public final FocusRequester focusRequester;
    public final ComposeFunction onFocusChange;
    public final DrawBehavior backdrop;
    public final Callback onRecognize;
    public final int changed;

    public SearchBarContent(String text, ComposeFunction onValueChange, ComposeFunction onSearch, Modifier2 modifier,
            boolean loading, FocusRequester focusRequester, ComposeFunction onFocusChange, DrawBehavior backdrop,
            Callback onRecognize, int changed) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.loading = loading;
        this.focusRequester = focusRequester;
        this.onFocusChange = onFocusChange;
        this.backdrop = backdrop;
        this.onRecognize = onRecognize;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ActionButtonsKt.SearchBar(this.text, this.onValueChange, this.onSearch, this.modifier, this.loading,
                this.focusRequester, this.onFocusChange, this.backdrop, this.onRecognize, (Composer) composer,
                VoiceFilter.updateChangedFlags(1769473));
        return Unit.INSTANCE;
    }
}
