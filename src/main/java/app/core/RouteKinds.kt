/*
 * Sorts an AudioDeviceInfo type constant into a RouteKind with one when: classic and LE Bluetooth,
 * wired and line, USB, and HDMI types each map to one kind, and any other type gives null.
 */
package app.core

import android.media.AudioDeviceInfo

/** Sorts an AudioDeviceInfo type into a [RouteKind]; null for the built-in outputs and anything else. */
object RouteKinds {
    /**
     * Static so Java callers reach it as RouteKinds.of without going through the object's INSTANCE
     * field.
     */
    @JvmStatic
    fun of(type: Int): RouteKind? = when (type) {
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
        AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER, AudioDeviceInfo.TYPE_BLE_BROADCAST -> RouteKind.BLUETOOTH
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_LINE_ANALOG,
        AudioDeviceInfo.TYPE_AUX_LINE -> RouteKind.WIRED
        AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_USB_ACCESSORY -> RouteKind.USB
        AudioDeviceInfo.TYPE_HDMI, AudioDeviceInfo.TYPE_HDMI_ARC, AudioDeviceInfo.TYPE_HDMI_EARC -> RouteKind.HDMI
        else -> null
    }
}
