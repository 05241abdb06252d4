/*
 * Processes PCM audio in place. queueInput decodes samples into a float scratch block, then runs
 * gliding lowpass and highpass filters, a transition stage that mixes in a feedback delay line,
 * and a peak limiter, before encoding the result. Each stage runs only when active. Setters on the
 * control side write volatile targets, which the audio path reads once per chunk; a generation
 * counter tells it when to adopt a newly allocated delay line. configure must set encoding,
 * channels and rate first. onTimestamp, onFlush and onReset restart filter and ramp state. When
 * every stage is idle, the input bytes are copied through unchanged.
 */
package app.core;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class TransitionFilter extends BaseSampleProcessor {
   /**
    * These targets are written from outside, and highCutoff and lowCutoff glide toward them. At
    * 20000 and 20 the lowpass and highpass are off, since they run only below 19999 and above 21.
    */
   public volatile float targetHighCutoff = 20000.0F;
   public volatile float targetLowCutoff = 20.0F;
   public volatile boolean transitionActive;
   public volatile float targetPosition;
   public volatile float targetLevel;
   public volatile float targetRatio;
   /**
    * setTransition bumps this when the delay position changes. queueInput compares it with
    * appliedGeneration and, on a mismatch, adopts pendingDelayLine and clears the delay. Setting
    * appliedGeneration to target - 1 forces that reset on the next active chunk.
    */
   public volatile int targetGeneration;
   public int appliedGeneration;
   public int channels;
   public int sampleRate;
   public int encoding;
   /**
    * Delay length in frames and the current frame slot in the ring; the buffer holds delayLength *
    * channels interleaved floats.
    */
   public int delayLength;
   public int delayIndex;
   /**
    * Allocated by setTransition or configure when a longer delay is needed, then moved into
    * delayBuffer on the audio path, which nulls this field.
    */
   public volatile float[] pendingDelayLine;
   public float[] delayBuffer;
   /**
    * Two floats per stage, two stages per channel, at (channel*2+stage)*2 and the next index, so
    * the length is channels*4.
    */
   public float[] lowpassState;
   public float[] highpassState;
   /**
    * Per-stage coefficients for the two cascaded stages, recomputed for each block while a filter
    * is active; hpCoefD holds 1/Q.
    */
   public final float[] lpCoefA;
   public final float[] lpCoefB;
   public final float[] lpCoefC;
   public final float[] hpCoefA;
   public final float[] hpCoefB;
   public final float[] hpCoefC;
   public final float[] hpCoefD;
   public float highCutoff;
   public float lowCutoff;
   public float lastTargetLevel;
   public float lastTargetRatio;
   /**
    * Set whenever the filters run, so clearBuffers zeroes their state only once after they go
    * idle.
    */
   public boolean needsClear;
   /**
    * Per-channel smoothed delay values: one tracked with attackCoeff, the other with releaseCoeff.
    */
   public float[] bandLevelA;
   public float[] bandLevelB;
   public float attackCoeff;
   public float releaseCoeff;
   public static final float[] BUTTERWORTH_Q;
   /**
    * Limiter ceiling; at 1 or more, with currentGain and currentRatio near 1, the limiter is
    * skipped.
    */
   public volatile float restGain;
   /**
    * Expected stream time at the end of the input queued so far, or the sentinel
    * -9223372036854775807 when unknown.
    */
   public volatile long lastSeekUs = -9223372036854775807L;
   public float currentGain;
   public float smoothing;
   public long streamStartUs = -9223372036854775807L;
   public long totalFrames;
   public float currentRatio;
   public float ratioSmoothing;
   /**
    * Copies of the rate and channel count that setTransition reads to size the delay line.
    */
   public volatile int sampleRateHz;
   public volatile int channelCount;
   public SampleBlock sampleBuffer;
   public static final TransitionCompanion Companion = new TransitionCompanion();

   public TransitionFilter() {
      new AtomicLong();
      this.delayBuffer = new float[0];
      this.lowpassState = new float[0];
      this.highpassState = new float[0];
      this.lpCoefA = new float[2];
      this.lpCoefB = new float[2];
      this.lpCoefC = new float[2];
      this.hpCoefA = new float[2];
      this.hpCoefB = new float[2];
      this.hpCoefC = new float[2];
      this.hpCoefD = new float[2];
      this.highCutoff = 20000.0F;
      this.lowCutoff = 20.0F;
      this.targetRatio = 1.0F;
      this.lastTargetRatio = 1.0F;
      this.bandLevelA = new float[0];
      this.bandLevelB = new float[0];
      this.restGain = 1.0F;
      this.currentGain = 1.0F;
      this.smoothing = 1.0F;
      this.currentRatio = 1.0F;
      this.ratioSmoothing = 1.0F;
      this.sampleBuffer = new SampleBlock(2);
   }

   public final void setTransition(float profile, float energy, float transientAmount) {
      // Delay sizing runs only when the position changes or no transition is active; e.g. profile
      // 0.25 at 48000 with 2 channels needs 12000 frames, 24000 floats. A smaller request reuses
      // the current delayBuffer.
      if (profile != this.targetPosition || !this.transitionActive) {
         float clamped = EffectRunner.clamp(profile, 0.0F, 1.0F);
         int delaySamples = (int)(clamped * (float)this.sampleRateHz);
         int required = delaySamples * this.channelCount;
         if (required > this.delayBuffer.length) {
            this.pendingDelayLine = new float[required];
         }

         // The unclamped profile is stored; queueInput multiplies it by the rate and caps the
         // result to the frames the buffer holds.
         this.targetPosition = profile;
         ++this.targetGeneration;
      }

      this.targetLevel = EffectRunner.clamp(energy, 0.0F, 1.0F);
      this.targetRatio = EffectRunner.clamp(transientAmount, 0.0F, 1.0F);
      this.transitionActive = true;
   }

   @Override
   public final StreamFormat configure(StreamFormat format) {
      int incomingEncoding = format.encoding;
      // Only encodings 2 and 4 with at least one channel are accepted; queueInput treats 4 as
      // 4-byte float and any other value as 2-byte samples.
      if (incomingEncoding == 2 || incomingEncoding == 4) {
         int channelCount = format.channelCount;
         if (channelCount >= 1) {
            this.encoding = incomingEncoding;
            int rate = format.sampleRate;
            this.sampleRate = rate;
            this.channels = channelCount;
            // Stereo gives 2*2*2 = 8 state floats per filter; the arrays are reallocated only when
            // this length changes, otherwise existing state is kept.
            int biquadStateLength = channelCount * 2 * 2;
            if (this.lowpassState.length != biquadStateLength) {
               this.lowpassState = new float[biquadStateLength];
               this.highpassState = new float[biquadStateLength];
            }

            this.highCutoff = this.targetHighCutoff;
            this.lowCutoff = this.targetLowCutoff;
            if (this.bandLevelA.length != channelCount) {
               this.bandLevelA = new float[channelCount];
               this.bandLevelB = new float[channelCount];
            }

            // One-pole coefficients of the form 1 - exp(-1/(rate*t)), with t of 0.04 s for the
            // ceiling glide and 0.08 s for limiter recovery; at 48000 the first is about 0.00052.
            // A rate of 0 or below leaves both at 1 and attack and release at 0.
            this.smoothing = rate <= 0 ? 1.0F : (float)(1.0 - Math.exp(-1.0 / ((double)rate * 0.04)));
            this.ratioSmoothing = rate > 0 ? (float)(1.0 - Math.exp(-1.0 / ((double)rate * 0.08))) : 1.0F;
            this.attackCoeff = rate <= 0 ? 0.0F : (float)(1.0 - Math.exp(-21991.14857512855 / (double)rate));
            this.releaseCoeff = rate > 0 ? (float)(1.0 - Math.exp(-1570.7963267948965 / (double)rate)) : 0.0F;
            this.sampleRateHz = rate;
            this.channelCount = channelCount;
            // Same delay sizing as setTransition, using the new rate and channel count.
            int required = (int)(EffectRunner.clamp(this.targetPosition, 0.0F, 1.0F) * (float)rate) * channelCount;
            if (required > this.delayBuffer.length) {
               this.pendingDelayLine = new float[required];
            }

            this.appliedGeneration = this.targetGeneration - 1;
            if (this.sampleBuffer.channels != format.channelCount) {
               this.sampleBuffer = new SampleBlock(format.channelCount);
            }

            return format;
         }
      }

      // Unsupported formats are logged as a warning and answered with StreamFormat.UNSET.
      String tag = "AetherTransitionFilter";
      String message = StringFormat.format("Transition filtering inactive: encoding=", incomingEncoding, " channels=", format.channelCount, " is neither 16-bit" + " nor float PCM");
      Log.w(tag, message);
      StreamFormat unset = StreamFormat.UNSET;
      return unset;
   }

   public final void onTimestamp(RequestOptions timestamp) {
      // The expected time is read and cleared, and totalFrames restarts at zero so later expected
      // times count from the new start. Example: expected 1000000 and new 1030000 differ by 30000,
      // within 50000, so filter state is kept.
      long expectedUs = this.lastSeekUs;
      this.streamStartUs = timestamp.timeoutMs;
      this.totalFrames = 0L;
      this.lastSeekUs = -9223372036854775807L;
      // A position close to where the previous buffer ended continues the stream; anything else restarts the filters.
      if (expectedUs == -9223372036854775807L || !(Math.abs(timestamp.timeoutMs - expectedUs) <= 50000L)) {
         this.onFlush();
      }
   }

   @Override
   public final void onFlush() {
      // Zeroes filter state, snaps the cutoffs to their targets and forces a delay reset on the
      // next active chunk; limiter gain and ratio are left alone.
      ArraysKt.fillZeros(this.lowpassState);
      ArraysKt.fillZeros(this.highpassState);
      this.highCutoff = this.targetHighCutoff;
      this.lowCutoff = this.targetLowCutoff;
      this.appliedGeneration = this.targetGeneration - 1;
   }

   @Override
   public final void onReset() {
      // Returns targets to their defaults and drops filter state and format, so queueInput does
      // nothing until configure runs again; currentGain restarts at restGain.
      this.transitionActive = false;
      this.targetLevel = 0.0F;
      this.targetRatio = 1.0F;
      this.appliedGeneration = this.targetGeneration - 1;
      this.targetHighCutoff = 20000.0F;
      this.targetLowCutoff = 20.0F;
      this.lowpassState = new float[0];
      this.highpassState = new float[0];
      this.sampleRate = 0;
      this.channels = 0;
      this.encoding = 0;
      this.streamStartUs = -9223372036854775807L;
      this.totalFrames = 0L;
      this.lastSeekUs = -9223372036854775807L;
      this.currentGain = this.restGain;
   }

   @Override
   public final void queueInput(ByteBuffer data) {
      boolean isFloat = this.encoding == 4;
      int bytesPerSample = isFloat ? 4 : 2;
      // This is zero until configure sets channels, and then the input is left unread. Trailing
      // bytes short of a frame are not consumed; e.g. 10 bytes of 16-bit stereo make 2 frames and
      // leave 2 bytes.
      int bytesPerFrame = bytesPerSample * this.channels;
      if (bytesPerFrame != 0) {
         int frameCount = data.remaining() / bytesPerFrame;
         if (frameCount != 0) {
            int outputSize = frameCount * bytesPerFrame;
            ByteBuffer output = this.replaceOutputBuffer(outputSize);
            // Expected end time = frames since the timestamp * 1000000 / rate + start; 48000
            // frames at 48000 place it one second after the start.
            long framesSoFar = this.totalFrames += (long)frameCount;
            long startUs = this.streamStartUs;
            if (startUs != -9223372036854775807L) {
               int rate = this.sampleRate;
               if (rate > 0) {
                  this.lastSeekUs = framesSoFar * 1000000L / rate + startUs;
               }
            }

            // Same idle test the filter stage uses, with a tolerance of 1 around the off values.
            boolean filtersIdle = this.targetHighCutoff >= 20000.0F && this.targetLowCutoff <= 20.0F
                    && this.highCutoff >= 19999.0F && this.lowCutoff <= 21.0F;
            boolean gainIdle = this.restGain >= 1.0F && this.currentGain >= 0.9999F && this.currentRatio >= 0.97F;
            // Nothing to shape: pass the input through unchanged.
            if (filtersIdle && !this.transitionActive && gainIdle) {
               // Bypass resets limiter gain and ratio to 1 and clears leftover filter state before
               // copying the raw bytes.
               this.currentGain = 1.0F;
               this.currentRatio = 1.0F;
               this.clearBuffers();
               output.put(data);
               ((Buffer)output).flip();
               return;
            }

            // getShort, getFloat and their put counterparts then use native byte order.
            data.order(ByteOrder.nativeOrder());
            output.order(ByteOrder.nativeOrder());
            SampleBlock buffer = this.sampleBuffer;
            int chunkFrames = buffer.samples.length / this.channels;
            int chunk;
            for (; frameCount > 0; frameCount -= chunk) {
               chunk = Math.min(frameCount, chunkFrames);
               float[] samples = buffer.samples;
               int sampleCount = this.channels * chunk;
               if (isFloat) {
                  for (int s = 0; s < sampleCount; s++) {
                     samples[s] = data.getFloat();
                  }
               } else {
                  // 16-bit samples are divided by 32768, giving -1 up to just below 1.
                  for (int s = 0; s < sampleCount; s++) {
                     samples[s] = data.getShort() / 32768.0F;
                  }
               }

               // A chunk outside 0..4096 goes to Failures.raise, and the method returns without
               // flipping output.
               if (chunk < 0 || chunk > 4096) {
                  Failures.raise(LabelFormat.wrap(chunk, "frames (", ") out of range 0..4096"));
                  return;
               }

               // Filters and the transition stage need a positive rate and at least one channel;
               // the limiter and the encoding below run regardless.
               if (chunk != 0 && this.channels >= 1 && this.sampleRate > 0) {
                  float[] q = BUTTERWORTH_Q;
                  float highTarget = this.targetHighCutoff;
                  float lowTarget = this.targetLowCutoff;
                  if (highTarget >= 20000.0F && lowTarget <= 20.0F && this.highCutoff >= 19999.0F && this.lowCutoff <= 21.0F) {
                     this.clearBuffers();
                  } else {
                     this.needsClear = true;
                     int offset = 0;
                     int block;
                     // Cutoffs glide towards their targets once per block of up to 64 frames.
                     for (int left = chunk; left > 0; left -= block) {
                        block = Math.min(left, 64);
                        this.highCutoff = interpolateLog(this.highCutoff, highTarget);
                        float low = this.lowCutoff = interpolateLog(this.lowCutoff, lowTarget);
                        float high = this.highCutoff;
                        // Each filter runs only outside the tolerance band around its off value.
                        boolean lowpass = high < 19999.0F;
                        boolean highpass = low > 21.0F;
                        if (lowpass) {
                           int rate = this.sampleRate;
                           if (rate > 0) {
                              // g = tan(pi * fc / rate), with fc limited to 10..0.45*rate; e.g.
                              // 1000 at 48000 gives about 0.0655.
                              float g = (float)Math.tan(EffectRunner.clamp(high, 10.0F, rate * 0.45F) * 3.141592653589793
                                      / this.sampleRate);
                              for (int stage = 0; stage < 2; stage++) {
                                 // a1 = 1/(1 + g*(g + 1/Q)), a2 = g*a1, a3 = g*a2, with one set
                                 // per stage from that stage's Q.
                                 float a1 = 1.0F / ((1.0F / q[stage] + g) * g + 1.0F);
                                 this.lpCoefA[stage] = a1;
                                 float a2 = this.lpCoefB[stage] = a1 * g;
                                 this.lpCoefC[stage] = a2 * g;
                              }
                           }
                        }

                        if (highpass) {
                           int rate = this.sampleRate;
                           if (rate > 0) {
                              float g = (float)Math.tan(EffectRunner.clamp(this.lowCutoff, 10.0F, rate * 0.45F) * 3.141592653589793
                                      / this.sampleRate);
                              for (int stage = 0; stage < 2; stage++) {
                                 float damping = 1.0F / q[stage];
                                 float a1 = 1.0F / ((g + damping) * g + 1.0F);
                                 this.hpCoefA[stage] = a1;
                                 float a2 = this.hpCoefB[stage] = a1 * g;
                                 this.hpCoefC[stage] = a2 * g;
                                 this.hpCoefD[stage] = damping;
                              }
                           }
                        }

                        // Two cascaded state-variable stages per channel for each filter.
                        for (int frame = 0; frame < block; frame++) {
                           int channelTotal = this.channels;
                           int base = (offset + frame) * channelTotal;
                           for (int channel = 0; channel < channelTotal; channel++) {
                              float[] values = buffer.samples;
                              int index = base + channel;
                              float value = values[index];
                              if (lowpass) {
                                 for (int stage = 0; stage < 2; stage++) {
                                    // State slot for this channel and stage; channel 1, stage 0
                                    // uses indices 4 and 5.
                                    int stateIndex = (channel * 2 + stage) * 2;
                                    float[] state = this.lowpassState;
                                    float ic1 = state[stateIndex];
                                    int nextIndex = stateIndex + 1;
                                    float ic2 = state[nextIndex];
                                    float v3 = value - ic2;
                                    float term = this.lpCoefA[stage] * ic1;
                                    float b = this.lpCoefB[stage];
                                    // Lowpass output; each state value is then replaced by twice
                                    // the new value minus the old one.
                                    value = this.lpCoefC[stage] * v3 + (b * ic1 + ic2);
                                    state[stateIndex] = (b * v3 + term) * 2.0F - ic1;
                                    state[nextIndex] = value * 2.0F - ic2;
                                 }
                              }

                              if (highpass) {
                                 for (int stage = 0; stage < 2; stage++) {
                                    int stateIndex = (channel * 2 + stage) * 2;
                                    float[] state = this.highpassState;
                                    float ic1 = state[stateIndex];
                                    int nextIndex = stateIndex + 1;
                                    float ic2 = state[nextIndex];
                                    float v3 = value - ic2;
                                    float term = this.hpCoefA[stage] * ic1;
                                    float b = this.hpCoefB[stage];
                                    float band = b * v3 + term;
                                    float lowOut = this.hpCoefC[stage] * v3 + (b * ic1 + ic2);
                                    state[stateIndex] = band * 2.0F - ic1;
                                    state[nextIndex] = lowOut * 2.0F - ic2;
                                    // Highpass output is the input minus damping times the band
                                    // output, minus the low output; it feeds the next stage.
                                    value -= this.hpCoefD[stage] * band + lowOut;
                                 }
                              }

                              buffer.samples[index] = value;
                           }
                        }

                        offset += block;
                     }
                  }

                  if (this.transitionActive) {
                     // A new generation adopts any pending delay line, recomputes the length,
                     // zeroes the used part and restarts the level and ratio ramps from 0 and 1.
                     if (this.appliedGeneration != this.targetGeneration) {
                        this.appliedGeneration = this.targetGeneration;
                        float[] pending = this.pendingDelayLine;
                        if (pending != null) {
                           this.delayBuffer = pending;
                           this.pendingDelayLine = null;
                        }

                        int channelTotal = this.channels;
                        if (channelTotal < 1) {
                           channelTotal = 1;
                        }

                        // Capped to the frames the buffer holds; e.g. position 0.25 at 48000 with
                        // a stereo buffer of 24000 floats gives 12000, but a buffer of 8000 floats
                        // caps it at 4000.
                        int length = this.delayLength = EffectRunner.clamp((int)(this.targetPosition * this.sampleRate), 0,
                                this.delayBuffer.length / channelTotal);
                        float[] delay = this.delayBuffer;
                        Arrays.fill(delay, 0, length * channelTotal, 0.0F);
                        ArraysKt.fillZeros(this.bandLevelA);
                        ArraysKt.fillZeros(this.bandLevelB);
                        this.delayIndex = 0;
                        this.lastTargetLevel = 0.0F;
                        this.lastTargetRatio = 1.0F;
                     }

                     int channelTotal = this.channels;
                     int length = this.delayLength;
                     float[] delay = this.delayBuffer;
                     float[] values = buffer.samples;
                     float level = this.targetLevel;
                     float ratio = this.targetRatio;
                     float levelNow = this.lastTargetLevel;
                     float frames = chunk;
                     // Per-frame steps carry the level and dry ratio from their last values to the
                     // targets across this chunk; e.g. 0 to 0.6 over 600 frames steps by 0.001.
                     // chunk is nonzero here, so the division is defined.
                     float levelStep = (level - levelNow) / frames;
                     float ratioNow = this.lastTargetRatio;
                     float ratioStep = (ratio - ratioNow) / frames;
                     // Without a delay, only the dry ratio ramp is applied.
                     if (length <= 0) {
                        for (int frame = 0; frame < chunk; frame++) {
                           ratioNow += ratioStep;
                           int base = frame * channelTotal;
                           for (int channel = 0; channel < channelTotal; channel++) {
                              values[base + channel] *= ratioNow;
                           }
                        }

                        this.lastTargetLevel = level;
                        this.lastTargetRatio = ratio;
                     } else {
                        float attack = this.attackCoeff;
                        float release = this.releaseCoeff;
                        float[] bandA = this.bandLevelA;
                        float[] bandB = this.bandLevelB;
                        int index = this.delayIndex;
                        // Mix in a filtered feedback delay line while ramping level and dry ratio.
                        for (int frame = 0; frame < chunk; frame++) {
                           levelNow += levelStep;
                           ratioNow += ratioStep;
                           int base = frame * channelTotal;
                           int delayBase = index * channelTotal;
                           for (int channel = 0; channel < channelTotal; channel++) {
                              int sampleIndex = base + channel;
                              float dry = values[sampleIndex];
                              int delayPos = delayBase + channel;
                              float delayed = delay[delayPos];
                              float prevA = bandA[channel];
                              // bandLevelA follows the delayed sample with attackCoeff, and
                              // bandLevelB follows that with releaseCoeff. Both feed the value
                              // written back into the slot just read, together with the dry sample
                              // scaled by the level.
                              float smoothedA = Floats.smooth(delayed, prevA, attack, prevA);
                              bandA[channel] = smoothedA;
                              float prevB = bandB[channel];
                              delay[delayPos] = Floats.smooth(smoothedA, bandB[channel] = Floats.smooth(smoothedA, prevB, release, prevB),
                                      0.4F, dry * levelNow);
                              // The output is half the delayed sample plus the dry sample times
                              // the current ratio.
                              values[sampleIndex] = delayed * 0.5F + dry * ratioNow;
                           }

                           // The ring position wraps at delayLength and carries over between
                           // chunks through delayIndex.
                           if (++index == length) {
                              index = 0;
                           }
                        }

                        this.delayIndex = index;
                        this.lastTargetLevel = level;
                        this.lastTargetRatio = ratio;
                     }
                  }
               }

               float rest = this.restGain;
               float gain = this.currentGain;
               float ratioValue = this.currentRatio;
               // When the limiter is idle, gain and ratio snap to 1 and the samples are left
               // untouched.
               if (rest >= 1.0F && gain >= 0.9999F && ratioValue >= 0.97F) {
                  this.currentGain = 1.0F;
                  this.currentRatio = 1.0F;
               } else {
                  // Per-frame peak limiter: peaks are held to the smoothed gain.
                  int channelTotal = this.channels;
                  float releaseSmoothing = this.ratioSmoothing;
                  int pos = 0;
                  for (int frame = 0; frame < chunk; frame++) {
                     // The ceiling moves toward restGain by smoothing on each frame.
                     gain += (rest - gain) * this.smoothing;
                     float peak = 0.0F;
                     for (int channel = 0; channel < channelTotal; channel++) {
                        float abs = Math.abs(samples[pos + channel]);
                        if (abs > peak) {
                           peak = abs;
                        }
                     }

                     float limit;
                     // This is the scale that brings the frame's peak down to the ceiling; e.g.
                     // ceiling 0.8 and peak 1.0 give 0.8.
                     if (peak > gain) {
                        limit = gain / peak;
                     } else {
                        limit = 1.0F;
                     }

                     // Reductions apply at once; recovery moves back up through Floats.smooth with
                     // ratioSmoothing.
                     if (limit < ratioValue) {
                        ratioValue = limit;
                     } else {
                        ratioValue = Floats.smooth(limit, ratioValue, releaseSmoothing, ratioValue);
                     }

                     float scale = ratioValue;
                     for (int channel = 0; channel < channelTotal; channel++) {
                        samples[pos + channel] *= scale;
                     }

                     pos += channelTotal;
                  }

                  this.currentGain = gain;
                  this.currentRatio = ratioValue;
               }

               if (isFloat) {
                  for (int s = 0; s < sampleCount; s++) {
                     output.putFloat(samples[s]);
                  }
               } else {
                  for (int s = 0; s < sampleCount; s++) {
                     float value = samples[s];
                     short pcm;
                     // NaN becomes 0; other values are scaled by 32768, clipped to the short range
                     // and rounded, e.g. 0.5 gives 16384 and 1.0 gives 32767.
                     if (Float.isNaN(value)) {
                        pcm = 0;
                     } else {
                        float scaled = value * 32768.0F;
                        pcm = scaled <= -32768.0F ? (short)-32768
                                : scaled >= 32767.0F ? (short)32767 : (short)Math.round(scaled);
                     }

                     output.putShort(pcm);
                  }
               }
            }

            ((Buffer)output).flip();
            return;
         }
      }
   }

   public final void clearBuffers() {
      // Zeroing runs only once after the filters stop, because needsClear is set on every chunk in
      // which they run.
      if (this.needsClear) {
         ArraysKt.fillZeros(this.lowpassState);
         ArraysKt.fillZeros(this.highpassState);
         this.needsClear = false;
      }
   }

   public static float interpolateLog(float current, float target) {
      // Works on logarithms, with values below 10 raised to 10; each call moves current toward
      // target through Floats.smooth with factor 0.05 and maps the result back with exp.
      float currentLog = (float)Math.log((double)(current < 10.0F ? 10.0F : current));
      float targetLog = (float)Math.log((double)(target < 10.0F ? 10.0F : target));
      return (float)Math.exp((double)Floats.smooth(targetLog, currentLog, 0.05F, currentLog));
   }

   static {
      // One Q per cascaded stage; the filters use the reciprocals as damping.
      float[] qualityFactors = new float[]{0.5412F, 1.30656F};
      BUTTERWORTH_Q = qualityFactors;
   }
}
