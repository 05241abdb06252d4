/*
 * Passes the compat insets, together with either platform WindowInsets or another wrapper,
 * straight to InsetsImplBase and adds no behaviour of its own.
 */
package app.core;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends InsetsImplBase {

    public WindowInsetsWrapper(
        WindowInsetsCompat compat, WindowInsets platformInsets) {
        super(compat, platformInsets);
    }

    public WindowInsetsWrapper(
        WindowInsetsCompat compat, WindowInsetsWrapper insets) {
        super(compat, insets);
    }
}
