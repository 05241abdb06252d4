/*
 * Forwards audio device added and removed notifications to the target object, choosing its type by
 * kind. Kind 0 means an ImageRequestBuilder, and any other value means a BitPerfectRouter; each
 * notification ends with a refresh() on that target.
 */
package app.core;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class DeviceCallback extends AudioDeviceCallback {
    public final byte kind;
    /**
     * Cast on every callback, so it must match kind or a ClassCastException follows.
     */
    public final Object target;

    public DeviceCallback(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        switch (this.kind) {
            case 0:
                ((ImageRequestBuilder) this.target).refresh();
                return;
            default:
                // getClass() on the array throws NullPointerException if it is null; the kind 0
                // path skips this check.
                audioDeviceInfoArr.getClass();
                ((BitPerfectRouter) this.target).refresh();
                return;
        }
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        switch (this.kind) {
            case 0:
                ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) this.target;
                // When the removed devices include the tracked device, the reference is cleared
                // before refresh() runs.
                if (BuildConfig.contains((AudioDeviceInfo) imageRequestBuilder.trackedDevice, audioDeviceInfoArr)) {
                    imageRequestBuilder.trackedDevice = null;
                }
                imageRequestBuilder.refresh();
                return;
            default:
                audioDeviceInfoArr.getClass();
                ((BitPerfectRouter) this.target).refresh();
                return;
        }
    }
}
