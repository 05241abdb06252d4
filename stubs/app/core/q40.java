/*
 * Forwards to TextFieldNodes.b, wrapping onValueChange in a ComposeFunction and casting modifier
 * and composer.
 */
package app.core;

// Stand-in for Compose's BasicTextField(value, onValueChange, ...) under the obfuscated name some files call (b);
// TextFieldNodes holds the field.
public final class q40 {
    private q40() {
    }

    public static void b(String value, de2 onValueChange, gc4 modifier, boolean readOnly, Object style, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation, Object onTextLayout,
            Object cursorBrush, Object decorationBox, Object composer, int changed, int changed1, int defaults) {
        ComposeFunction typed = new ComposeFunction() {
            @Override
            public Object invoke(Object text) {
                return onValueChange.invoke(text);
            }
        };
        TextFieldNodes.b(value, typed, (Modifier2) modifier, readOnly, style, keyboardOptions, keyboardActions, singleLine, maxLines,
                minLines, visualTransformation, onTextLayout, cursorBrush, decorationBox, (Composer) composer, changed, changed1, defaults);
    }
}
