package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the audio capabilities lookup that the capabilities receiver runs on an output broadcast: the output
// devices to route to, the routed device first; an HDMI unplug (plug state 0) drops the HDMI outputs.
public final class RouteResolver {
    private RouteResolver() {
    }

    public static List resolve(Context context, Intent intent, Cues cues, AudioDeviceInfo routed, List devices) {
        boolean hdmiUnplugged = intent != null && "android.media.action.HDMI_AUDIO_PLUG".equals(intent.getAction())
                && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0;
        List routes = new ArrayList();
        if (routed != null) {
            routes.add(routed);
        }
        for (Object item : devices) {
            AudioDeviceInfo device = (AudioDeviceInfo) item;
            int type = device.getType();
            if (device.equals(routed) || (hdmiUnplugged && (type == AudioDeviceInfo.TYPE_HDMI || type == AudioDeviceInfo.TYPE_HDMI_ARC))) {
                continue;
            }
            routes.add(device);
        }
        return routes;
    }
}
