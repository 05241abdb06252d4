package app.core;

import android.view.View;

// Stand-in for Compose's software keyboard controller (LocalSoftwareKeyboardController): hides the
// keyboard of the view it belongs to.
public final class ViewController {
    public final View view;

    public ViewController(View view) {
        this.view = view;
    }

    public void hide() {
        if (this.view != null) {
            android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) this.view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
            }
        }
    }
}
