package app.core;

import android.view.WindowInsets;

// Stand-in for androidx.core.view.WindowInsetsCompat.Impl30 under the raw name BoundingRectsInsets extends:
// the API 30 insets, read through the platform's inset types (fk7 maps the types).
public class ak7 extends WindowInsetsCompat2 {
    public ak7(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public ak7(WindowInsetsCompat host, ak7 other) {
        super(host, other);
    }
}
