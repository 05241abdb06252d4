/*
 * Performs one of three actions on an embedded view holder, chosen by mode. Mode 0 stores the
 * given function as the view's callback. Mode 1 detaches the view from its Compose host and clears
 * its children. Any other mode forwards a motion event and returns the dispatch result.
 */
package app.core;

import android.view.MotionEvent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements UnaryFunction {
    public final byte mode;
    public final EmbeddedViewHolder view;
    
    public ViewActionHandler(final EmbeddedViewHolder view, final byte mode) {
        this.mode = mode;
        this.view = view;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Unit result = Unit.INSTANCE;
        switch (this.mode) {
            default: {
                final MotionEvent motionEvent = (MotionEvent)o;
                // Masked actions 0 to 6 (down, up, move, cancel, outside, pointer down, pointer
                // up) go to touch dispatch. Others, such as hover or scroll, go to generic motion
                // dispatch.
                switch (motionEvent.getActionMasked()) {
                    default: {
                        return this.view.dispatchGenericMotionEvent(motionEvent);
                    }
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        return this.view.dispatchTouchEvent(motionEvent);
                    }
                }
            }
            case 1: {
                final OwnerNode owner = (OwnerNode)o;
                // An owner that is not a host skips the map cleanup, but the view's children are
                // still removed below.
                final ComposeHostView hostView = (owner instanceof ComposeHostView) ? (ComposeHostView)owner : null;
                if (hostView != null) {
                    hostView.getAndroidViewsHandler$ui().removeViewInLayout(this.view);
                    final HashMap<ComposeViewNode, VisibilityHolder> layoutNodeToHolder = hostView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    // The holder-to-node entry is removed first, and the node it held is used to
                    // drop the matching node-to-holder entry, keeping both maps in step.
                    final Object removedNode = hostView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(this.view);
                    Flows.asMutableMap(layoutNodeToHolder).remove(removedNode);
                    // Goes back to auto importance once the view is no longer hosted.
                    this.view.setImportantForAccessibility(0);
                }
                this.view.removeAllViewsInLayout();
                return result;
            }
            case 0: {
                this.view.callback = (Function1)o;
                return result;
            }
        }
    }
}
