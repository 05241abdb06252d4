/*
 * Applies a stereo widening effect to interleaved two-channel audio, as 16-bit shorts or 32-bit
 * floats, with a gain that fades the effect in or out gradually instead of switching it at once.
 * configure accepts only two-channel formats with encoding 2 or 4, and records the sample rate and
 * the encoding. process reads each frame and ramps the gain toward the enabled target. It stores
 * the input in two 4096-slot ring buffers, mixes mid/side and delayed terms according to mode, and
 * soft-clips the result. resetState clears the delay history; reset also restores the gain, sample
 * rate and encoding defaults.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioProcessor extends AudioProcessorBase {
   /**
    * Current effect mix between 0 and 1, moved by one gainStep per frame in process; a value at or
    * below 1.0E-4 counts as off.
    */
   public float gain;
   /**
    * Next slot to write in both ring buffers; the modulo in process keeps it in 0..4095, and reset
    * sets it back to 0.
    */
   public int writeIndex;
   public int sampleRate = 44100;
   /**
    * Holds the accepted encoding value (2 or 4) from configure, not a channel count; 2 selects
    * 16-bit samples in process, and any other value, including 0 after reset, selects floats.
    */
   public int channels;
   public float smoothedRight;
   public float smoothedLeft;
   /**
    * Per-channel history of past input samples, indexed together with rightBuffer; 4096 slots
    * exceed the largest clamped tap delay of 2000 frames.
    */
   public final float[] leftBuffer = new float[4096];
   public final float[] rightBuffer = new float[4096];
   /**
    * Volatile so another thread can switch mode or toggle enabled while process runs; mode 0, mode
    * 1 and any other value select three different mixes.
    */
   public volatile int mode;
   public volatile boolean enabled;

   @Override
   public final StreamFormat configure(StreamFormat format) {
      // Only stereo with encoding 2 or 4 is accepted; every other format gets UNSET back and
      // leaves sampleRate and channels unchanged.
      if (format.channelCount == 2) {
         int encoding = format.encoding;
         if (encoding == 2 || encoding == 4) {
            this.sampleRate = format.sampleRate;
            this.channels = encoding;
            return format;
         }
      }

      StreamFormat unset = StreamFormat.UNSET;
      unset.getClass();
      return unset;
   }

   @Override
   public final void process(ByteBuffer buffer) {
      int remaining = buffer.remaining();
      if (remaining == 0) {
         return;
      }

      // Fast path: the effect is disabled and already faded out, so the bytes are copied unchanged
      // with no clipping at all.
      if (!this.enabled && this.gain <= 1.0E-4F) {
         ByteBuffer output = this.allocateOutput(remaining);
         output.getClass();
         output.put(buffer);
         ((Buffer)output).flip();
         return;
      }

      ByteBuffer output = this.allocateOutput(remaining);
      output.getClass();
      // Samples are 16-bit shorts for value 2, otherwise 32-bit floats; one frame holds two samples.
      boolean shortSamples = this.channels == 2;
      int frameBytes = shortSamples ? 4 : 8;
      float targetGain;
      if (this.enabled) {
         targetGain = 1.0F;
      } else {
         targetGain = 0.0F;
      }

      // The gain crosses the full 0..1 range in 50 ms; at 44100 Hz the step is 1/2205, about
      // 0.00045 per frame.
      float gainStep = 1.0F / ((float)this.sampleRate * 0.05F);
      // order() switches the caller's buffer itself to native byte order and returns it, so input
      // and buffer share one position.
      ByteBuffer input = buffer.order(ByteOrder.nativeOrder());
      // Tap delays in frames, clamped to fixed ranges; at 44100 Hz, 15.4 truncates to 15 for the
      // short tap, 529.2 to 529 for the mid tap and 1058.4 to 1058 for the long tap.
      int shortDelay = MathUtils.clampInt((int)(this.sampleRate * 0.00035), 8, 32);
      int midDelay = MathUtils.clampInt((int)(this.sampleRate * 0.012), 100, 1000);
      int longDelay = MathUtils.clampInt((int)(this.sampleRate * 0.024), 200, 2000);

      // Only whole frames are processed; a trailing partial frame is copied unchanged after the
      // loop.
      while (input.remaining() >= frameBytes) {
         float left;
         if (shortSamples) {
            left = (float)input.getShort() / 32768.0F;
         } else {
            left = input.getFloat();
         }

         float right;
         if (shortSamples) {
            right = (float)input.getShort() / 32768.0F;
         } else {
            right = input.getFloat();
         }

         // Ramp the effect gain towards its target.
         float gain = this.gain;
         if (gain < targetGain) {
            gain += gainStep;
            if (gain > targetGain) {
               gain = targetGain;
            }

            this.gain = gain;
         } else if (gain > targetGain) {
            gain -= gainStep;
            if (gain < targetGain) {
               gain = targetGain;
            }

            this.gain = gain;
         }

         if (gain <= 1.0E-4F) {
            // Effect is off: pass through with soft clipping above 0.75.
            if (shortSamples) {
               float absLeft = Math.abs(left);
               if (!(absLeft <= 0.75F)) {
                  float excess = absLeft - 0.75F;
                  // Soft-clip curve: magnitudes above 0.75 approach 0.891 without reaching it;
                  // e.g. an input of 1.0 gives 0.25/0.6*0.141+0.75 ≈ 0.809.
                  float clipped = excess / (excess + 0.35F) * 0.141F + 0.75F;
                  if (left > 0.0F) {
                     left = clipped;
                  } else {
                     left = -clipped;
                  }
               }

               float absRight = Math.abs(right);
               if (!(absRight <= 0.75F)) {
                  float excess = absRight - 0.75F;
                  float clipped = excess / (excess + 0.35F) * 0.141F + 0.75F;
                  if (right > 0.0F) {
                     right = clipped;
                  } else {
                     right = -clipped;
                  }
               }

               // Scales to the 16-bit range and clamps before narrowing, so a value outside the
               // range cannot wrap around when cast to short.
               output.putShort((short)((int)MathUtils.clamp(left * 32767.0F, -32768.0F, 32767.0F)));
               output.putShort((short)((int)MathUtils.clamp(right * 32767.0F, -32768.0F, 32767.0F)));
               continue;
            }

            float absLeft = Math.abs(left);
            if (!(absLeft <= 0.75F)) {
               float excess = absLeft - 0.75F;
               float clipped = excess / (excess + 0.35F) * 0.141F + 0.75F;
               if (left > 0.0F) {
                  left = clipped;
               } else {
                  left = -clipped;
               }
            }

            output.putFloat(MathUtils.clamp(left, -1.0F, 1.0F));
            float absRight = Math.abs(right);
            if (!(absRight <= 0.75F)) {
               float excess = absRight - 0.75F;
               float clipped = excess / (excess + 0.35F) * 0.141F + 0.75F;
               if (right > 0.0F) {
                  right = clipped;
               } else {
                  right = -clipped;
               }
            }

            output.putFloat(MathUtils.clamp(right, -1.0F, 1.0F));
            continue;
         }

         float[] leftBuffer = this.leftBuffer;
         int writeIndex = this.writeIndex;
         // The current frame is stored before the taps are read, and every delay is at least 8, so
         // no tap reads the slot just written.
         leftBuffer[writeIndex] = left;
         float[] rightBuffer = this.rightBuffer;
         rightBuffer[writeIndex] = right;
         // Adding 4096 keeps the index non-negative before the modulo; e.g. writeIndex 5 with
         // delay 15 gives (5-15+4096)%4096 = 4086.
         int shortIndex = (writeIndex - shortDelay + 4096) % 4096;
         int midIndex = (writeIndex - midDelay + 4096) % 4096;
         int longIndex = (writeIndex - longDelay + 4096) % 4096;
         this.writeIndex = (writeIndex + 1) % 4096;
         float shortLeft = leftBuffer[shortIndex];
         float shortRight = rightBuffer[shortIndex];
         float midLeft = leftBuffer[midIndex];
         float midRight = rightBuffer[midIndex];
         float longLeft = leftBuffer[longIndex];
         float longRight = rightBuffer[longIndex];
         float smoothedRight = this.smoothedRight;
         // Updates each channel's running smoothed value from its short-delayed tap through
         // CanvasState.blend with 0.42; neither update reads the other channel.
         this.smoothedRight = CanvasState.blend(shortRight, smoothedRight, 0.42F, smoothedRight);
         float smoothedLeft = this.smoothedLeft;
         this.smoothedLeft = CanvasState.blend(shortLeft, smoothedLeft, 0.42F, smoothedLeft);
         // Mid/side split: left = mid + side and right = mid - side, so scaling side up widens the
         // stereo image.
         float mid = (left + right) * 0.5F;
         float side = (left - right) * 0.5F;
         int mode = this.mode;
         float currentRight = this.smoothedRight;
         float wetLeft;
         float wetRight;
         // Mode 0 scales side by 1.2, mode 1 by 1.3 and adds mid and long taps, and any other mode
         // scales it by 1.05; each mix also adds the opposite channel's smoothed tap and scales
         // the sum down.
         if (mode != 0) {
            float currentLeft = this.smoothedLeft;
            if (mode != 1) {
               float wideSide = side * 1.05F;
               float scaledMid = 0.88F * mid;
               wetLeft = (scaledMid + wideSide + currentRight * 0.18F) * 0.84F;
               wetRight = (scaledMid - wideSide + 0.18F * currentLeft) * 0.84F;
            } else {
               float wideSide = side * 1.3F;
               float scaledMid = mid * 0.82F;
               wetRight = (currentLeft * 0.12F + (scaledMid - wideSide) + (longLeft * 0.06F + midRight * 0.1F)) * 0.8F;
               wetLeft = (currentRight * 0.12F + (scaledMid + wideSide) + (longRight * 0.06F + midLeft * 0.1F)) * 0.8F;
            }
         } else {
            float wideSide = side * 1.2F;
            float leftTerm = this.smoothedLeft * 0.15F;
            float scaledMid = 0.9F * mid;
            wetLeft = (scaledMid + wideSide + currentRight * 0.15F + midLeft * 0.05F) * 0.82F;
            wetRight = (scaledMid - wideSide + leftTerm + midRight * 0.05F) * 0.82F;
         }

         // Crossfades dry to wet by the ramped gain: gain 0 yields the dry sample, gain 1 the wet
         // one, and 0.5 their average.
         float mixedLeft = (wetLeft - left) * this.gain + left;
         float absMixedLeft = Math.abs(mixedLeft);
         float outLeft;
         if (absMixedLeft <= 0.75F) {
            outLeft = mixedLeft;
         } else {
            float excess = absMixedLeft - 0.75F;
            outLeft = excess / (excess + 0.35F) * 0.141F + 0.75F;
            if (!(mixedLeft > 0.0F)) {
               outLeft = -outLeft;
            }
         }

         float outRight = (wetRight - right) * this.gain + right;
         float absOutRight = Math.abs(outRight);
         if (!(absOutRight <= 0.75F)) {
            float excess = absOutRight - 0.75F;
            float clipped = excess / (excess + 0.35F) * 0.141F + 0.75F;
            if (outRight > 0.0F) {
               outRight = clipped;
            } else {
               outRight = -clipped;
            }
         }

         if (shortSamples) {
            output.putShort((short)((int)MathUtils.clamp(outLeft * 32767.0F, -32768.0F, 32767.0F)));
            output.putShort((short)((int)MathUtils.clamp(outRight * 32767.0F, -32768.0F, 32767.0F)));
         } else {
            output.putFloat(MathUtils.clamp(outLeft, -1.0F, 1.0F));
            output.putFloat(MathUtils.clamp(outRight, -1.0F, 1.0F));
         }
      }

      // Copies any leftover bytes that do not form a whole frame.
      while (input.hasRemaining()) {
         output.put(input.get());
      }

      ((Buffer)output).flip();
   }

   @Override
   public final void resetState() {
      // Clears only the delay history and the smoothing; gain, sample rate and encoding keep their
      // values.
      ArrayUtils.clear(this.leftBuffer);
      ArrayUtils.clear(this.rightBuffer);
      this.writeIndex = 0;
      this.smoothedRight = 0.0F;
      this.smoothedLeft = 0.0F;
   }

   @Override
   public final void reset() {
      // The gain restarts at 0, so after a reset an enabled effect fades in again over 50 ms.
      this.gain = 0.0F;
      this.resetState();
      this.sampleRate = 44100;
      this.channels = 0;
   }
}
