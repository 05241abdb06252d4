/*
 * Runs on a focus change into a node that hosts an Android View. For type 0, when neither the view
 * nor a descendant holds focus, it asks the view to take focus in the mapped direction, passing
 * the currently focused rect moved into the view's coordinates, and sets cancelled on the scope if
 * the view refuses. Other types only fetch the view.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusSearchAction implements Function1 {
	public final byte type;
	public final FocusGroupNode node;

	public FocusSearchAction(FocusGroupNode node, byte type) {
		this.type = type;
		this.node = node;
	}

	@Override
	public final Object invoke(Object o) {
		FocusChangeScope scope = (FocusChangeScope) o;
		switch (this.type) {
			case 0: {
				View view = Drawing.getView(this.node);
				if (!view.isFocused() && !view.hasFocus()) {
					FocusOwner focusOwner = ((AndroidViewHolder) AppUtils4.requireOwner(this.node)).getFocusOwner();
					View hostView = CounterUtils.requireView(this.node);
					Integer direction = FocusInterop.toFocusDirection(scope.direction);
					// Despite its name, boundsInRoot receives the host view's screen location, and
					// sourceBounds receives the embedded view's.
					int[] boundsInRoot = new int[2];
					hostView.getLocationOnScreen(boundsInRoot);
					int[] sourceBounds = new int[2];
					view.getLocationOnScreen(sourceBounds);
					FocusTarget focusTarget = StateFactory.findActiveFocusNode(((FocusOwnerImpl) focusOwner).rootFocusNode);
					// A focused rect with left 100, host at screen x 0 and embedded view at x 40
					// ends up with left 60 below; with no active focus node the rect passed on is
					// null.
					Point2 focusRect = focusTarget != null ? StateFactory.focusRect(focusTarget) : null;
					// The focused rect is moved from the host view's screen position to the embedded view's
					if (!FocusInterop.requestFocus(view, direction, focusRect != null ? new Rect(((int) focusRect.left) + boundsInRoot[0] - sourceBounds[0], ((int) focusRect.top) + boundsInRoot[1] - sourceBounds[1], ((int) focusRect.right) + boundsInRoot[0] - sourceBounds[0], ((int) focusRect.bottom) + boundsInRoot[1] - sourceBounds[1]) : null)) {
						scope.cancelled = true;
					}
				}
				return Unit.INSTANCE;
			}
			default:
				Drawing.getView(this.node);
				return Unit.INSTANCE;
		}
	}
}
