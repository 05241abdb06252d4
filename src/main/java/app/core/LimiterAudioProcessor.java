/*
 * Sends 16-bit or float PCM frames through an optional CurveState and then a soft clipper.
 * setEffectConfig builds a curve for the current format and posts it to pendingState. queueInput
 * takes that curve at the start of its next buffer and crossfades from the old curve over
 * fadeFrames frames. configure, onFlush and onReset rebuild or clear the curve state.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class LimiterAudioProcessor extends BaseSampleProcessor {
    public volatile Event effectConfig;
    public volatile int sampleRate;
    public volatile int channelCount;
    public CurveState currentCurve;
    public CurveState nextCurve;
    public int fadeRemaining;
    public int encoding;

    /**
     * getAndSet(null) in queueInput applies each posted curve at most once; a newer post replaces
     * one not yet taken.
     */
    public final AtomicReference<PendingCurve> pendingState = new AtomicReference<>(null);
    public int fadeFrames = 1;

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int input = inputBuffer.remaining();
        if (input == 0) {
            return;
        }

        PendingCurve pending = pendingState.getAndSet(null);
        if (pending != null) {
            // A curve built for a format other than the current one is dropped. Otherwise the old
            // current curve becomes next, so the fade starts from it.
            if (pending.sampleRate == sampleRate && pending.channelCount == channelCount) {
                nextCurve = currentCurve;
                currentCurve = pending.curve;
                fadeRemaining = fadeFrames;
            }
        }

        var output = replaceOutputBuffer(input);

        var current = currentCurve;
        var next = nextCurve;

        // With no curve, the input is copied through unchanged.
        if (current == null && next == null) {
            output.put(inputBuffer);
            output.flip();
            return;
        }

        // order() changes inputBuffer itself and returns it, so samples are read in native byte
        // order.
        var buf = inputBuffer.order(ByteOrder.nativeOrder());
        boolean isPcm16 = encoding == 2;
        int bytesPerSample = isPcm16 ? 2 : 4;
        int frameBytes = channelCount * bytesPerSample;

        while (buf.remaining() >= frameBytes) {
            boolean fading = fadeRemaining > 0;
            // Rises from 0 as the fade goes on: with fadeFrames 1440, 1440 remaining gives 0 and
            // 720 remaining gives 0.5.
            float fadeRatio = fading ? 1.0f - (float) fadeRemaining / (float) fadeFrames : 1.0f;

            var limit = channelCount;
            for (int index = 0; index < limit; index++) {
                // Encoding 2 reads shorts scaled by 1/32768; any other encoding reads floats as
                // they are.
                float rawGain = isPcm16 ? buf.getShort() / 32768.0f : buf.getFloat();

                float secondaryGain = current != null ? current.apply(index, rawGain) : rawGain;

                float blended;
                float thirdGain;
                if (fading) {
                    thirdGain = next != null ? next.apply(index, rawGain) : rawGain;
                    blended = CanvasState.lerp(secondaryGain, thirdGain, fadeRatio, thirdGain);
                } else {
                    blended = secondaryGain;
                }

                // Soft-clip magnitudes above 0.75 toward a ceiling of 0.891.
                var infinity = Math.abs(blended);
                float projected;
                // For example, a magnitude of 1.0 has an excess of 0.25, giving 0.75 + 0.141 ×
                // 0.25/0.6 ≈ 0.809, and the sign is restored afterwards.
                if (!(infinity <= 0.75f)) {
                    infinity -= 0.75f;
                    projected = 0.75f + 0.141f * (infinity / (infinity + 0.35f));
                    if (!(blended > 0.0f)) {
                        projected = -projected;
                    }
                } else {
                    projected = blended;
                }

                if (isPcm16) {
                    var newGain = (short) MathHelper.clamp(projected * 32767.0f, -32768f, 32767f);
                    output.putShort(newGain);
                } else {
                    var newGain2 = MathHelper.clamp(projected, -1.0f, 1.0f);
                    output.putFloat(newGain2);
                }
            }

            if (!fading) {
                continue;
            }

            // The fade counts down per frame, not per sample; at 0 the old curve is dropped.
            fadeRemaining = fadeRemaining - 1;
            if (fadeRemaining != 0) {
                continue;
            }

            nextCurve = null;
        }

        // Trailing bytes shorter than one frame are copied through unprocessed.
        while (buf.hasRemaining()) {
            var byte_ = buf.get();
            output.put(byte_);
        }

        output.flip();
    }

    @Override
    public final StreamFormat configure(StreamFormat inputAudioFormat) {
        // Only encodings 2 and 4 are accepted; anything else returns NOT_SET. fadeFrames is 30 ms
        // of frames with a minimum of 1, so 48000 Hz gives 1440.
        if (inputAudioFormat.encoding == 2 || inputAudioFormat.encoding == 4) {
            sampleRate = inputAudioFormat.sampleRate;
            channelCount = inputAudioFormat.channelCount;
            encoding = inputAudioFormat.encoding;
            int n = (int) ((double) sampleRate * 0.03);
            fadeFrames = n < 1 ? 1 : n;

            // A pending curve was built for the old format, so it is discarded and the current
            // curve is rebuilt from effectConfig.
            pendingState.set(null);

            Event config = effectConfig;
            currentCurve = config != null
                    ? new CurveState(config, sampleRate, channelCount) : null;
            nextCurve = null;
            fadeRemaining = 0;

            return inputAudioFormat;
        } else {
            StreamFormat notSet = StreamFormat.NOT_SET;
            return notSet;
        }
    }

    @Override
    public final void onFlush() {
        // Zeroes the curve's two arrays but keeps the curve; any crossfade in progress is
        // abandoned.
        var state = currentCurve;
        if (state != null) {
            var gain = state.first;
            Arrays.fill(gain, 0, gain.length, 0.0);
            var delay = state.second;
            Arrays.fill(delay, 0, delay.length, 0.0);
        }

        nextCurve = null;
        fadeRemaining = 0;
    }

    @Override
    public final void onReset() {
        pendingState.set(null);
        currentCurve = null;
        nextCurve = null;
        fadeRemaining = 0;
        sampleRate = 0;
        channelCount = 0;
        encoding = 0;
    }

    /**
     * An invalid config counts as null, and an unchanged one does nothing. Before configure (rate
     * <= 0) the config is only stored, and configure builds the curve from it later.
     */
    public final void setEffectConfig(Event config) {
        if (config != null && !config.isValid()) {
            config = null;
        }

        if (!LayoutHelper.equalsNullSafe(config, effectConfig)) {
            effectConfig = config;

            var rate = sampleRate;
            var channels = channelCount;
            if (rate <= 0) {
                return;
            }

            CurveState curve = config != null ? new CurveState(config, rate, channels) : null;
            pendingState.set(new PendingCurve(rate, channels, curve));
        }
    }
}
