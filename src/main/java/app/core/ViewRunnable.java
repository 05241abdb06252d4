/*
 * Runnable that performs one of three actions on a ComposeHostView, chosen by action. 0 drains the
 * out-of-frame task queue, 1 completes a scheduled hover exit, and any other value refreshes the
 * root.
 */
package app.core;

import android.os.Trace;
import android.view.MotionEvent;

public final class ViewRunnable implements Runnable {
    public final byte action;
    public final ComposeHostView owner;

    public ViewRunnable(ComposeHostView owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte action = this.action;
        ComposeHostView owner = this.owner;
        switch (action) {
            case 0 -> {
                java.util.ArrayDeque outOfFrame = owner.outOfFrameTasks;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // Tasks run newest first, because removeLast takes from the tail. Tasks added
                    // while draining also run before the loop ends, and the trace section is
                    // closed even if a task throws.
                    while (!outOfFrame.isEmpty()) {
                        ClickAction click = (ClickAction) outOfFrame.removeLast();
                        click.invoke();
                    }
                } finally {
                    Trace.endSection();
                }
            }
            case 1 -> {
                // The scheduled flag is cleared before dispatch. The pending event must be
                // non-null at this point.
                owner.hoverExitScheduled = false;
                MotionEvent hover = owner.pendingHoverEvent;
                hover.getClass();
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other masked action is logged and not
                // dispatched.
                if (hover.getActionMasked() == 10) {
                    owner.dispatchHoverExit(hover);
                } else {
                    Logger3.i("The ACTION_HOVER_EXIT event was not cleared.");
                }
            }
            default -> ComposeHostView.refreshRoot(owner.getRoot());
        }
    }
}
