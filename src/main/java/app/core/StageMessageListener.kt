package app.core

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice

/** The TV's messages on the stage namespace: whatever the receiver asks, it is sent the last stage again. */
class StageMessageListener(private val bridge: CastLyricsBridge) : Cast.MessageReceivedCallback {
    override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
        bridge.lastPayload?.let { bridge.sendToTv(it) }
    }
}
