package app.core;

import android.view.WindowInsets;

// Stand-in for the API 30 to 33 insets implementation of androidx.core's WindowInsetsCompat under the name
// WindowInsetsWrapper extends: the API 30 insets (ak7) as they are.
public class InsetsImplBase extends ak7 {
    public InsetsImplBase(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public InsetsImplBase(WindowInsetsCompat host, InsetsImplBase other) {
        super(host, other);
    }
}
