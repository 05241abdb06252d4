package app.core;

import android.view.View;

// Stand-in for Compose's Android prefetch scheduler under its raw name: bound to the View whose tag keeps it.
public final class mg implements za5 {
    public final View view;

    public mg(View view) {
        this.view = view;
    }
}
