package app.core;

import android.view.View;

// Stand-in for androidx.core's OnApplyWindowInsetsListener under its raw name: the insets a view is handed, and the
// insets it leaves for its children (b, onApplyWindowInsets).
public interface fs4 {
    WindowInsetsCompat b(View view, WindowInsetsCompat insets);
}
