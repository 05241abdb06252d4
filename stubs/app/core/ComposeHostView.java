package app.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

// Stand-in for Compose's AndroidComposeView as ViewActionHandler reads it: the owner view of a node tree, whose
// views handler lays out the embedded Android views and maps each layout node to its view holder and back.
public class ComposeHostView extends AndroidViewHolder {
    private final ViewsHandler androidViewsHandler;
    private final ForwardingDrawScope sharedDrawScope = new ForwardingDrawScope();
    /** Actions to run after the current frame (ViewRunnable kind 0 runs them, last first). */
    public final java.util.ArrayDeque<Object> outOfFrameTasks = new java.util.ArrayDeque<>();
    /** A hover exit waiting to be sent (ViewRunnable kind 1 sends it). */
    public boolean hoverExitScheduled;
    public android.view.MotionEvent pendingHoverEvent;
    /** The root layout node this view hosts; null until content is set. */
    public ComposeViewNode root;

    public ComposeHostView(Context context) {
        super(context);
        this.androidViewsHandler = new ViewsHandler(context);
        addView(this.androidViewsHandler);
    }

    @Override
    public final ForwardingDrawScope getSharedDrawScope() {
        return this.sharedDrawScope;
    }

    public final ComposeViewNode getRoot() {
        return this.root;
    }

    /** Sends a pending hover exit on to the view's own motion handling. */
    public final void dispatchHoverExit(android.view.MotionEvent event) {
        super.dispatchGenericMotionEvent(event);
    }

    /** Asks the views of root's tree to draw again. */
    public static void refreshRoot(ComposeViewNode root) {
        if (root != null && root.owner instanceof android.view.View) {
            ((android.view.View) root.owner).invalidate();
        }
    }

    public final ViewsHandler getAndroidViewsHandler$ui() {
        return this.androidViewsHandler;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.androidViewsHandler.layout(0, 0, right - left, bottom - top);
    }

    /** The group the embedded views sit in, with the node-to-holder map and its reverse. */
    public static final class ViewsHandler extends ViewGroup {
        private final HashMap<ComposeViewNode, VisibilityHolder> layoutNodeToHolder = new HashMap<>();
        private final HashMap<Object, ComposeViewNode> holderToLayoutNode = new HashMap<>();

        public ViewsHandler(Context context) {
            super(context);
        }

        public HashMap<ComposeViewNode, VisibilityHolder> getLayoutNodeToHolder() {
            return this.layoutNodeToHolder;
        }

        public HashMap<Object, ComposeViewNode> getHolderToLayoutNode() {
            return this.holderToLayoutNode;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).layout(0, 0, right - left, bottom - top);
            }
        }
    }
}
