package app.core;

import android.content.Context;
import android.view.View;

// Stand-in for the Compose host view whose pending action is posted to its handler.
public abstract class VisibilityHolder extends View {
    public ActionTarget actionTarget;

    public VisibilityHolder(Context context) {
        super(context);
    }
}
