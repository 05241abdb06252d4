/*
 * Decides whether playback can use a bit-perfect mixer on a USB output and reports the resulting
 * route. Each call to refresh finds the first USB output, reads the audio format of the player
 * returned by serviceProvider, and maps it to an encoding. It then looks for a supported mixer
 * whose behavior, sample rate, encoding and channel count all match, and makes it the preferred
 * mixer for media attributes. activeDevice records the device that currently holds the preference,
 * and clearPreferredMixer removes it again. Every path through refresh ends with exactly one
 * onRouteChanged call.
 */
package app.core;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioMixerAttributes;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;

import app.aether.player.PlaybackService;

import java.util.List;
import java.util.Set;

/**
 * Looks for a connected USB output device and, when the current track format allows it,
 * asks {@link AudioManager} for a bit-perfect mixer on that device. The resulting route
 * is reported through the route listener.
 */
public final class BitPerfectRouter {
  public final Callback serviceProvider;
  public final RouteListener onRouteChanged;
  public final AudioManager audioManager;
  public final AudioAttributes audioAttributes;
  public final DeviceCallback deviceCallback;
  private static final NoOp Companion = new NoOp();
  /**
   * Device whose preferred mixer this router set last, or null; refresh and clearPreferredMixer
   * are the only writers.
   */
  public AudioDeviceInfo activeDevice;
  /**
   * Only consulted when the PCM encoding is none of the four handled values; a listed MIME type
   * then falls back to encoding 2.
   */
  public static final Set BIT_PERFECT_MIME_TYPES = ArrayUtils.toSet(new String[]{"audio/flac", "audio/alac", "audio/raw", "audio/wav"});

  public BitPerfectRouter(PlaybackService service, Callback serviceProvider, RouteListener onRouteChanged) {
    this.serviceProvider = serviceProvider;
    this.onRouteChanged = onRouteChanged;
    this.audioManager = service.getSystemService(AudioManager.class);
    // Usage media, content type music.
    this.audioAttributes = new AudioAttributes.Builder()
        .setUsage(1)
        .setContentType(2)
        .build();
    this.deviceCallback = new DeviceCallback(this, (byte) 1);
  }

  /**
   * Removes the mixer preference from the device that holds it, if any.
   */
  public final void clearPreferredMixer() {
    AudioDeviceInfo previous = this.activeDevice;
    if (previous != null) {
      // Failures are swallowed so that activeDevice is still reset to null below.
      try {
        MixerAttributesHelper.clearPreferred(this.audioManager, this.audioAttributes, previous);
      } catch (Throwable ignored) {
      }
    }
    this.activeDevice = null;
  }

  public final void refresh() {
    AudioManager audioManager = this.audioManager;
    // 2: output devices only.
    AudioDeviceInfo[] outputs = audioManager.getDevices(2);

    // First USB device (11) or USB headset (22).
    AudioDeviceInfo dac = null;
    // Stops at the first match, so with two USB outputs attached the one listed earlier by
    // getDevices wins.
    for (AudioDeviceInfo outputDevice : outputs) {
      if (outputDevice.getType() == 11 || outputDevice.getType() == 22) {
        dac = outputDevice;
        break;
      }
    }

    // The provider's result is cast to ExoPlayer, so it must return a player of that type.
    ExoPlayer deck = (ExoPlayer) this.serviceProvider.invoke();
    deck.verifyThread();
    Format format = deck.getAudioFormat();

    // Without a USB device or a known format, any earlier preference is dropped and a
    // non-bit-perfect route is reported; the name is null when no device was found.
    if (dac == null || format == null) {
      clearPreferredMixer();
      CharSequence productName = dac != null ? dac.getProductName() : null;
      String dacName = productName != null ? productName.toString() : null;
      this.onRouteChanged.invoke(new AudioRoute(dacName, false));
      return;
    }

    int sampleRate = format.sampleRate;
    int pcmEncoding = format.pcmEncoding;
    // PCM 16 bit (2), float (4), 24 bit packed (21) or 32 bit (22).
    Integer encoding = 2;
    // Example: pcmEncoding 22 keeps 22, while an unhandled pcmEncoding with sampleMimeType
    // "audio/flac" keeps 2 and one with "audio/mpeg" becomes null.
    if (pcmEncoding != 2) {
      if (pcmEncoding == 4) {
        encoding = 4;
      } else if (pcmEncoding == 21) {
        encoding = 21;
      } else if (pcmEncoding == 22) {
        encoding = 22;
      } else if (!IterableHelpers.contains((Iterable) BIT_PERFECT_MIME_TYPES, format.sampleMimeType)) {
        encoding = null;
      }
    }

    AudioMixerAttributes mixerCandidate = null;
    // encoding is known non-null here, which the Integer comparison below depends on when it
    // unboxes.
    if (sampleRate > 0 && encoding != null) {
      List<AudioMixerAttributes> supportedAttrs = audioManager.getSupportedMixerAttributes(dac);
      for (AudioMixerAttributes m : supportedAttrs) {
        // Mixer behavior 1 is bit-perfect.
        if (m.getMixerBehavior() == 1
            && m.getFormat().getSampleRate() == sampleRate
            && m.getFormat().getEncoding() == encoding) {
          int mChannels = m.getFormat().getChannelCount();
          // A channel count of 0 or less is treated as 1, so an unset count only matches a mono
          // mixer.
          int requested = format.channelCount > 0 ? format.channelCount : 1;
          if (mChannels == requested) {
            mixerCandidate = m;
            break;
          }
        }
      }
    }

    AudioMixerAttributes mixerAttrs = mixerCandidate;
    if (mixerAttrs == null) {
      clearPreferredMixer();
      CharSequence productName = dac.getProductName();
      String dacName = productName != null ? productName.toString() : null;
      this.onRouteChanged.invoke(new AudioRoute(dacName, false));
      return;
    } else {
      AudioDeviceInfo previous = this.activeDevice;
      // When the USB device changed, the old device's preference is cleared before the new one is
      // set.
      if (previous != null && previous.getId() != dac.getId()) {
        clearPreferredMixer();
      }

      AudioAttributes attrs = this.audioAttributes;
      // activeDevice is only updated when the system accepts the preference.
      if (audioManager.setPreferredMixerAttributes(attrs, dac, mixerAttrs)) {
        this.activeDevice = dac;
      }

      CharSequence productName = dac.getProductName();
      String dacName = productName != null ? productName.toString() : null;
      boolean bitPerfect = false;
      // The flag comes from reading the preference back, not from the return value of the set
      // call, so a rejected request still reports false.
      AudioMixerAttributes preferred = audioManager.getPreferredMixerAttributes(attrs, dac);
      if (preferred != null && preferred.getMixerBehavior() == 1) {
        // Bit-perfect only if media is actually routed to the DAC.
        List<AudioDeviceInfo> routed = audioManager.getAudioDevicesForAttributes(attrs);
        for (AudioDeviceInfo device : routed) {
          if (device.getId() == dac.getId()) {
            bitPerfect = true;
            break;
          }
        }
      }

      this.onRouteChanged.invoke(new AudioRoute(dacName, bitPerfect));
    }
  }
}
