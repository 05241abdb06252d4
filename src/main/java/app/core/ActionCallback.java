package app.core;

/**
 * A press that opens or closes a sheet, menu or panel by setting its flag: kind 0 (with a haptic tick) and
 * kinds 19, 4 and 5 (the inline video overlay's speed and quality chips) and 10 and 11 (the full-screen overlay's) open it; kinds 18 and 20 close it, as do kinds 2 and 3 (the video frame's sheet and options dialog),
 * 16 and 17 (the player's debug-info and song-recognition dialogs) and 6 to 9 (the full-screen speed and quality pickers' back and Close).
 * The seven-value form leaves the video's full screen (PlayerScreenKt.exitFullScreen with its seven values): the
 * full-screen dialog's dismiss (ThumbnailContent, kind 0) and the overlay's Exit Fullscreen buttons
 * (PlayerControlsOverlay, kinds 2 and 3); its own fields tell it from the flag kinds. Kind 9 is a text context menu item's label (SuspendLambda3 kind 7).
 */
public final class ActionCallback implements NoArgFunction {
    public final HapticFeedbackHelper haptics;
    public final SettableValue flag;
    public final byte kind;
    public final DirectAction item;
    public final kotlin.jvm.functions.Function1 onFullScreenChanged;
    public final android.app.Activity activity;
    public final SettableValue[] screenStates;
    public final AppContainer container;

    public ActionCallback(DirectAction item, byte kind) {
        this.haptics = null;
        this.flag = null;
        this.kind = kind;
        this.item = item;
        this.onFullScreenChanged = null;
        this.activity = null;
        this.screenStates = null;
        this.container = null;
    }

    public ActionCallback(SettableValue flag, byte kind) {
        this(null, flag, kind);
    }

    public ActionCallback(HapticFeedbackHelper haptics, SettableValue flag, byte kind) {
        this.haptics = haptics;
        this.flag = flag;
        this.kind = kind;
        this.item = null;
        this.onFullScreenChanged = null;
        this.activity = null;
        this.screenStates = null;
        this.container = null;
    }

    public ActionCallback(kotlin.jvm.functions.Function1 onFullScreenChanged, android.app.Activity activity, SettableValue fullScreen,
            SettableValue locked, SettableValue zoomed, SettableValue orientation, AppContainer container, byte kind) {
        this.haptics = null;
        this.flag = null;
        this.kind = kind;
        this.item = null;
        this.onFullScreenChanged = onFullScreenChanged;
        this.activity = activity;
        this.screenStates = new SettableValue[] {fullScreen, locked, zoomed, orientation};
        this.container = container;
    }

    @Override
    public Object invoke() {
        if (onFullScreenChanged != null) {
            PlayerScreenKt.exitFullScreen(onFullScreenChanged, activity, screenStates[0], screenStates[1], screenStates[2],
                    screenStates[3], container);
            return UnitValue.INSTANCE;
        }
        switch (kind) {
            case 0:
                haptics.performDefaultHaptic();
                flag.setValue(Boolean.TRUE);
                break;
            case 4:
            case 5:
            case 10:
            case 11:
            case 19:
                flag.setValue(Boolean.TRUE);
                break;
            case 9:
                if (item != null) {
                    return item.label;
                }
                flag.setValue(Boolean.FALSE);
                break;
            case 2:
            case 3:
            case 6:
            case 7:
            case 8:
            case 16:
            case 17:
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
