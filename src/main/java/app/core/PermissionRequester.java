/*
 * Click action that launches the stored result launcher with an input chosen by mode. Modes 0 and
 * any mode above 4 pass MIME type arrays; modes 1 and 2 pass the record-audio permission; mode 3
 * passes the Bluetooth-connect permission; mode 4 passes null.
 */
package app.core;

import app.aether.recognition.RecognizeOverlayActivity;

public final class PermissionRequester implements ClickAction {
    public final ResultLauncher host;
    public final byte mode;

    public PermissionRequester(ResultLauncher host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit, so the action fits callers that expect a Kotlin function
        // returning Unit.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ResultLauncher host = this.host;
        switch (this.mode) {
            case 0:
                // Mode 0 allows only text and application types, while the default branch accepts
                // any type.
                host.launch(new String[]{"text/*", "application/*"});
                return unit;
            case 1:
                host.launch("android.permission.RECORD_AUDIO");
                return unit;
            case 2:
                RecognizeOverlayCompanion companion = RecognizeOverlayActivity.Companion;
                host.launch("android.permission.RECORD_AUDIO");
                return unit;
            case 3:
                host.launch("android.permission.BLUETOOTH_CONNECT");
                return unit;
            case 4:
                host.launch(null);
                return unit;
            default:
                host.launch(new String[]{"*/*"});
                return unit;
        }
    }
}
