package app.core;

import kotlin.Unit;

/**
 * The search field's keyboard Search action (ActionButtonsKt.SearchBar), copied from the left-out DispatchLambda's
 * kind 20 until it compiles: hands the field's text to onSearch.
 */
public final class SearchSubmitAction implements ComposeFunction<Object, Object> {
    public final ComposeFunction onSearch;
    public final String text;

    public SearchSubmitAction(ComposeFunction onSearch, String text) {
        this.onSearch = onSearch;
        this.text = text;
    }

    @Override
    public Object invoke(Object scope) {
        this.onSearch.invoke(this.text);
        return Unit.INSTANCE;
    }
}
