package app.core;

import android.view.View;

// Stand-in for Compose's focus group node of an embedded Android view (AndroidView's focus properties node): the
// view it holds and the layout node it is attached to (null while detached).
public final class FocusGroupNode extends NodeLink {
    public final View view;
    public ComposeViewNode layoutNode;

    public FocusGroupNode(View view) {
        this.view = view;
    }
}
