package app.core;

import kotlin.Unit;

/** The recognition screen's Allow: asks for the microphone through the screen's permission launcher. */
public final class MicrophoneRequest implements ClickAction {
    public final ResultLauncher launcher;

    public MicrophoneRequest(ResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        this.launcher.launch("android.permission.RECORD_AUDIO");
        return Unit.INSTANCE;
    }
}
