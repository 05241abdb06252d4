package app.core;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that hosts a composition, whose attach listener and pool key ActionTask's disposer removes together. */
public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }
}
