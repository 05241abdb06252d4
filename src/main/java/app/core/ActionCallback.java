package app.core;

/**
 * A press that opens or closes a sheet, menu or panel by setting its flag: kind 0 (with a haptic tick) and
 * kind 19 open it; kinds 18 and 20 close it, as do kinds 2 and 3 (the video frame's sheet and options dialog). Kind 9 is a text context menu item's label (SuspendLambda3 kind 7).
 */
public final class ActionCallback implements ClickAction {
    public final HapticFeedbackHelper haptics;
    public final SettableValue flag;
    public final byte kind;
    public final DirectAction item;

    public ActionCallback(DirectAction item, byte kind) {
        this.haptics = null;
        this.flag = null;
        this.kind = kind;
        this.item = item;
    }

    public ActionCallback(SettableValue flag, byte kind) {
        this(null, flag, kind);
    }

    public ActionCallback(HapticFeedbackHelper haptics, SettableValue flag, byte kind) {
        this.haptics = haptics;
        this.flag = flag;
        this.kind = kind;
        this.item = null;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                haptics.performDefaultHaptic();
                flag.setValue(Boolean.TRUE);
                break;
            case 19:
                flag.setValue(Boolean.TRUE);
                break;
            case 9:
                return item.label;
            case 2:
            case 3:
            case 18:
            case 20:
                flag.setValue(Boolean.FALSE);
                break;
            default:
                throw new IllegalStateException("ActionCallback kind " + kind);
        }
        return UnitValue.INSTANCE;
    }
}
