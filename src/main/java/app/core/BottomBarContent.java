package app.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the inline video's bottom bar in ThumbnailContent: the aspect mode (a press moves to the next one,
 * PlayerScreenKt.nextAspectRatio, and names it in the gesture label, "Aspect: <mode>": SwitchTask kind 18), the
 * orientation lock (a press turns the activity to landscape and locks it, a second press lets it go back to portrait)
 * and full screen (onClick(true)).
 */
public final class BottomBarContent implements Function3 {
    public final PlayerState3 state;
    public final Function1 onFullScreen;
    public final Activity host;
    public final SettableValue controlsVisible;
    public final SettableValue aspectMode;
    public final SettableValue label;
    public final SettableValue orientationLock;
    public final byte kind;

    public BottomBarContent(PlayerState3 state, Function1 onFullScreen, Activity host, SettableValue controlsVisible,
                            SettableValue aspectMode, SettableValue label, SettableValue orientationLock, byte kind) {
        this.state = state;
        this.onFullScreen = onFullScreen;
        this.host = host;
        this.controlsVisible = controlsVisible;
        this.aspectMode = aspectMode;
        this.label = label;
        this.orientationLock = orientationLock;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        AspectRatio mode = (AspectRatio) this.aspectMode.getValue();
        c.startLayoutNode(new Modifier2.Layout("videoBar"));
        Button.pillButton(mode.label, null, null, null, new SwitchTask(this.state, this.aspectMode, this.label, (byte) 18),
                false, true, c, 0, 0);
        boolean locked = this.orientationLock.getValue() != null;
        Button.pillButton(locked ? "Unlock Rotation" : "Rotate", null, null, null, () -> {
            this.orientationLock.setValue(locked ? null : Boolean.TRUE);
            if (this.host != null) {
                this.host.setRequestedOrientation(locked ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            return UnitValue.INSTANCE;
        }, false, true, c, 0, 0);
        Button.pillButton("Full Screen", null, null, null, () -> {
            this.controlsVisible.setValue(Boolean.FALSE);
            this.onFullScreen.invoke(Boolean.TRUE);
            return UnitValue.INSTANCE;
        }, false, true, c, 0, 0);
        c.end(true);
        return UnitValue.INSTANCE;
    }
}
