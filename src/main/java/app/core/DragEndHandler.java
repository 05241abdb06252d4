package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0, the video frame's tap (SyncPointerHandler hands it to detectTapGestures as onTap): the controls show or
 * hide (shown ones hide again by themselves, Callback3 kind 10); on a locked screen the tap only brings up the gesture
 * label saying so. Kind 1, the lift of a text handle's drag (FileActionJob's trackDrag): the tracker lets its target go.
 */
public final class DragEndHandler implements Function1 {
    public final SettableValue locked;
    public final SettableValue gestureLabel;
    public final SettableValue controlsVisible;
    public final byte kind;
    private final DragTracker tracker;

    public DragEndHandler(SettableValue locked, SettableValue gestureLabel, SettableValue controlsVisible, byte kind) {
        this.locked = locked;
        this.gestureLabel = gestureLabel;
        this.controlsVisible = controlsVisible;
        this.kind = kind;
        this.tracker = null;
    }

    public DragEndHandler(DragController controller, DragTracker tracker, CursorKind anchor) {
        this.locked = null;
        this.gestureLabel = null;
        this.controlsVisible = null;
        this.kind = 1;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object offset) {
        if (kind == 1) {
            tracker.setTarget(null);
            return Unit.INSTANCE;
        }
        if (Boolean.TRUE.equals(locked.getValue())) {
            gestureLabel.setValue("Screen Locked");
        } else {
            controlsVisible.setValue(!Boolean.TRUE.equals(controlsVisible.getValue()));
        }
        return Unit.INSTANCE;
    }
}
