package app.core;

import android.content.Context;

/** The overlay bubble's window content: a view composing the bubble (OverlayLambda) over the service's states. */
public final class OverlayView extends ComposeHost.HostView {
    public OverlayView(Context context, OverlayLambda content) {
        super(context, content::invoke);
        recompose();
    }
}
