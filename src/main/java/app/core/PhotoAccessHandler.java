package app.core;

import android.os.Build;

import java.util.Arrays;

/**
 * Kind 0: the videos card's "Scan Device": with media access the phone's media is read again; without it, the access
 * is asked for (the launcher's answer then starts the scan).
 */
public final class PhotoAccessHandler implements Callback {
    public final MediaScanHost host;
    public final AccessRequester requester;
    public final byte kind;

    public PhotoAccessHandler(MediaScanHost host, AccessRequester requester, byte kind) {
        this.host = host;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (host.canScan()) {
            host.reloadLibrary();
        } else {
            requester.launch(Build.VERSION.SDK_INT >= 33
                    ? Arrays.asList("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO")
                    : Arrays.asList("android.permission.READ_EXTERNAL_STORAGE"));
        }
        return UnitValue.INSTANCE;
    }
}
