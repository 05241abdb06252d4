package app.core;

import android.content.Context;
import android.view.View;

// Stand-in for the Compose host view whose pending action is posted to its handler.
public abstract class VisibilityHolder extends View {
    public ActionTarget actionTarget;
    /** The nested scroll events the hosted view passes on to the Compose tree around it. */
    public final NestedScrollDispatcher dispatcher = new NestedScrollDispatcher();

    public VisibilityHolder(Context context) {
        super(context);
    }
}
