/*
 * No-argument function whose mode byte picks what it passes to callback: mode 0 sends the text
 * inside the TextFieldValue from valueProvider, every other mode reads a String and sends either
 * the URL extractUrl finds in it or the qm6.y1 result. It always returns k87.a.
 */
package app.core;

import app.core.NoArgFunction;
import app.core.de2;
import app.core.k87;
import app.core.qm6;
import app.core.wi4;

public final class TextCallback implements NoArgFunction {
    public final de2 callback;
    public final wi4 valueProvider;
    public final byte mode;

    public TextCallback(de2 function1, wi4 settableValue, byte b) {
        this.mode = b;
        this.callback = function1;
        this.valueProvider = settableValue;
    }

    public Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(((TextFieldValue) this.valueProvider.getValue()).text.text);
                break;
            default:
                wi4 settableValue = this.valueProvider;

                // When qm6.Z0 holds for the value, callback is not invoked.
                if (!qm6.Z0((String) settableValue.getValue())) {
                    CompiledPattern compiledPattern = SpotifyLinks.emptyPattern;

                    // The value is reread at each use rather than kept in a local.
                    String strExtractUrl = SpotifyLinks.extractUrl((String) settableValue.getValue());

                    if (strExtractUrl != null) {
                        this.callback.invoke(strExtractUrl);
                    } else {
                        this.callback.invoke(qm6.y1((String) settableValue.getValue()).toString());
                    }
                }

                break;
        }

        return k87.a;
    }
}
