package app.core;

import android.content.Context;
import android.view.ViewGroup;

// Stand-in for Compose's AndroidComposeView under the name the focus files cast a node's owner to (ComposeHostView is
// the one that runs): its focus owner is the screens' FocusSearch, which keeps no focus tree.
public abstract class AndroidViewHolder extends ViewGroup implements OwnerNode {
    public AndroidViewHolder(Context context) {
        super(context);
    }

    private final RectManager rectManager = new RectManager();

    /** The owner's layout rects (Compose's rectManager), which the rect-change links update. */
    public RectManager getRectManager() {
        return rectManager;
    }

    public FocusNavigator getFocusOwner() {
        return FocusSearch.SCREEN;
    }
}
