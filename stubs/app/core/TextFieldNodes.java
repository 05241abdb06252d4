package app.core;

// Stand-in for Compose's BasicTextField: a node holding the field's current text; typing into it through
// UiTree calls onValueChange with the new text. Keyboard options, transformations and decoration only
// affect pixels and input-method wiring and are kept on the node, not applied.
public final class TextFieldNodes {
    private static final int KEY = 0x7e58;

    /** What a read-only field does with typed text: nothing. */
    private static final ComposeFunction IGNORE = new ComposeFunction() {
        @Override
        public Object invoke(Object text) {
            return kotlin.Unit.INSTANCE;
        }
    };

    private TextFieldNodes() {
    }

    /** BasicTextField(value, onValueChange, modifier, enabled, ..., composer, changed, changed1, defaults). */
    public static void b(String value, ComposeFunction onValueChange, Modifier2 modifier, boolean readOnly, Object style,
                         Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
                         Object visualTransformation, Object onTextLayout, Object cursorBrush, Object decorationBox,
                         Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(KEY);
        Modifier2 full = Modifier2.orEmpty(modifier)
                .then(new Modifier2.Layout("textField", style, keyboardOptions, keyboardActions, singleLine, maxLines,
                        minLines, visualTransformation, cursorBrush))
                .then(new Modifier2.TextEntry(value, null, readOnly ? IGNORE : onValueChange));
        // The keyboard's Search key (ImeAction 3) runs the search action, as a key named Search.
        if (keyboardOptions instanceof ImeKeyboardOptions && ((ImeKeyboardOptions) keyboardOptions).imeAction == 3
                && keyboardActions instanceof SearchFieldConfig && ((SearchFieldConfig) keyboardActions).onSearch != null) {
            ComposeFunction onSearch = ((SearchFieldConfig) keyboardActions).onSearch;
            full = full.then(new Modifier2.Clickable(() -> onSearch.invoke(new KeyboardActionHandler(null)), true, "Search"));
        }
        Text.emit(c, full);
        c.endRestartGroup();
    }

    /**
     * A single-line field with a hint whose keyboard shows an action key (ImeAction Search, Go, Done...):
     * the text runner types into it by its hint and presses the key by its name (actionLabel), which runs
     * onAction as the keyboard's key does.
     */
    public static void actionField(String value, ComposeFunction onValueChange, Modifier2 modifier, String hint,
                                   String actionLabel, Callback onAction, Composer composer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(KEY);
        Modifier2 full = Modifier2.orEmpty(modifier)
                .then(new Modifier2.Layout("textField", actionLabel))
                .then(new Modifier2.TextEntry(value, hint, onValueChange))
                .then(new Modifier2.Clickable(onAction, true, actionLabel));
        Text.emit(c, full);
        c.endRestartGroup();
    }
}
