/*
 * Turns 16-bit samples into spectral peaks grouped into four frequency bands. Optional
 * preprocessing trims quiet audio at the start, then applies a pre-emphasis filter and loudness
 * normalization. A 2048-sample window then slides through a ring buffer in SpectrumState in
 * 128-sample hops, and each step is windowed, transformed by FFT and reduced to a power spectrum.
 * Each power spectrum is max-filtered across neighbouring bins and earlier frames. Peaks are
 * picked 46 frames behind the newest frame, so every candidate is judged against frames on both
 * sides of it.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class SpectrogramAnalyzer {
    /**
     * The caller's array is never written: trimming and normalization replace the local reference
     * with new arrays.
     */
    public static AnalysisResult analyze(short[] samples, boolean preprocess) {
        if (preprocess) {
            // Skip quiet audio at the start of long recordings
            if (samples.length > 48000) {
                int start = 0;
                // Steps through 4000-sample blocks while at least 52000 samples remain from start,
                // so at least 48000 always survive; with 60000 samples and all blocks quiet, start
                // stops at 12000, leaving 48000.
                while (52000 + start <= samples.length) {
                    int end = start + 4000;
                    double energy = 0.0d;
                    for (int n = start; n < end; n++) {
                        double sample = samples[n];
                        energy += sample * sample;
                    }
                    // The first block whose RMS reaches 140 ends the scan; quiet blocks before it
                    // are dropped.
                    if (Math.sqrt(energy / 4000.0d) >= 140.0d) {
                        break;
                    } else {
                        start = end;
                    }
                }
                int skipped = start;
                if (skipped != 0) {
                    int length = samples.length;
                    RangeChecks.checkEndIndex(length, samples.length);
                    samples = Arrays.copyOfRange(samples, skipped, length);
                    samples.getClass();
                }
            }
            // Pre-emphasis filter followed by loudness normalization with soft clipping
            if (samples.length != 0) {
                double[] filtered = new double[samples.length];
                int count = samples.length;
                double state = 0.0d;
                int loudCount = 0;
                double totalEnergy = 0.0d;
                double previous = 0.0d;
                double loudEnergy = 0.0d;
                double gain = 64.0d;
                for (int n = 0; n < count; n++) {
                    short s = samples[n];
                    // Each output is the sample-to-sample difference plus 0.965 of the previous
                    // output, which has zero response to a constant offset and boosts high
                    // frequencies; previous starts at 0, so the first output equals the first
                    // sample.
                    state = (state * 0.965d) + (s - previous);
                    filtered[n] = state;
                    double power = state * state;
                    totalEnergy += power;
                    // Outputs above 8 in magnitude count as loud, and their energy is gathered
                    // separately for the loudness estimate.
                    if (Math.abs(state) > 8.0d) {
                        loudEnergy += power;
                        loudCount++;
                    }
                    previous = s;
                }
                double rms = Math.sqrt(totalEnergy / samples.length);
                // When the filtered RMS is under 6, normalization is skipped and the trimmed
                // samples are kept unfiltered.
                if (!(rms < 6.0d)) {
                    // With at least 5% loud samples, loudness is measured on those alone, so
                    // near-silent stretches don't lower the estimate.
                    if (loudCount >= samples.length / 20) {
                        rms = Math.sqrt(loudEnergy / loudCount);
                    }
                    // Gain targets 4500 RMS: an RMS of 100 gives 45, 20000 gives 0.225 and is
                    // raised to 0.35, and an RMS below 10 keeps the starting gain of 64.
                    if (rms >= 10.0d) {
                        gain = MathUtils.clampDouble(4500.0d / rms, 0.35d, 64.0d);
                    }
                    short[] normalized = new short[samples.length];
                    for (int n = 0; n < count; n++) {
                        double value = filtered[n] * gain;
                        if (Math.abs(value) > 26000.0d) {
                            // Magnitude past 26000 is squeezed by tanh with scale 6700, so outputs
                            // approach but never pass 32700: a value of 30000 becomes about 29584.
                            value = (Math.signum(value) * 26000.0d) + (Math.tanh((value - (Math.signum(value) * 26000.0d)) / 6700.0d) * 6700.0d);
                        }
                        normalized[n] = (short) MathUtils.clampInt((int) value, -32768, 32767);
                    }
                    samples = normalized;
                }
            }
        }
        // SpectrumState is sized from the length after preprocessing, which is the count the
        // result reports.
        SpectrumState spectrumState = new SpectrumState(samples.length);
        int offset = 0;
        while (true) {
            int next = offset + 128;
            int length = samples.length;
            ArrayList bands = spectrumState.bandPeaks;
            // A hop is taken only while next ≤ length, so a trailing remainder shorter than 128
            // samples is never analyzed.
            if (next > length) {
                return new AnalysisResult(spectrumState.sampleCount, bands);
            }
            int position = spectrumState.ringPosition;
            short[] ring = spectrumState.ringBuffer;
            // The write position is always a multiple of 128 inside a 2048 ring, so the 128-sample
            // copy never wraps.
            System.arraycopy(samples, offset, ring, position, 128);
            spectrumState.ringPosition = spectrumState.ringPosition + 128 & 0x7ff;
            double[] real = spectrumState.real;
            double[] imag = spectrumState.imag;
            for (int n = 0; n < 2048; n++) {
                // Reading from the already advanced position lays the ring out from oldest to
                // newest sample before windowing.
                real[n] = ring[spectrumState.ringPosition + n & 0x7ff] * WindowTable.COEFFICIENTS[n];
                imag[n] = 0.0d;
            }
            // In-place radix-2 FFT: bit-reversal permutation, then butterflies
            for (int n = 0; n < 2048; n++) {
                int swap = FftTables.BIT_REVERSE[n];
                // Swapping only when swap > n exchanges each bit-reversed pair once; swapping on
                // both visits would undo it.
                if (swap > n) {
                    double tempReal = real[n];
                    real[n] = real[swap];
                    real[swap] = tempReal;
                    double tempImag = imag[n];
                    imag[n] = imag[swap];
                    imag[swap] = tempImag;
                }
            }
            // Each stage doubles the butterfly span; the twiddle index steps by 2048 / size, and
            // the negated sine gives the forward transform kernel.
            for (int size = 2; size <= 2048; size *= 2) {
                int half = size / 2;
                int step = 2048 / size;
                for (int blockStart = 0; blockStart < 2048; blockStart += size) {
                    int blockMid = blockStart + half;
                    int twiddle = 0;
                    for (int top = blockStart; top < blockMid; top++) {
                        double cos = FftTables.COS[twiddle];
                        double sin = -FftTables.SIN[twiddle];
                        int bottom = top + half;
                        double bottomReal = real[bottom];
                        double bottomImag = imag[bottom];
                        double productReal = bottomReal * cos - bottomImag * sin;
                        double productImag = bottomImag * cos + bottomReal * sin;
                        real[bottom] = real[top] - productReal;
                        imag[bottom] = imag[top] - productImag;
                        real[top] += productReal;
                        imag[top] += productImag;
                        twiddle += step;
                    }
                }
            }
            float[][] spectra = spectrumState.spectra;
            float[] spectrum = spectra[spectrumState.spectrumIndex];
            // Bins 0 to 1024 cover the non-redundant half of a real input's spectrum; the 1e-10
            // floor keeps every stored power above zero.
            for (int bin = 0; bin < 1025; bin++) {
                double re = real[bin];
                double im = imag[bin];
                spectrum[bin] = Math.max((float) ((im * im + re * re) / 131072.0d), 1e-10f);
            }
            // Spectra form a ring of 256 frames; after the increment, index - 1 is the frame just
            // written.
            spectrumState.spectrumIndex = spectrumState.spectrumIndex + 1 & 0xff;
            float[] latest = spectra[spectrumState.spectrumIndex - 1 & 0xff];
            // Maximum filter over neighbouring bins and earlier frames
            float[][] maxSpectra = spectrumState.maxSpectra;
            float[] smoothed = maxSpectra[spectrumState.maxIndex];
            System.arraycopy(latest, 0, smoothed, 0, 1025);
            // Bins bin + 1 and bin + 2 are read before they are overwritten, so each bin becomes
            // the maximum of three unfiltered values; bins 1023 and 1024 keep their own value.
            for (int bin = 0; bin < 1023; bin++) {
                smoothed[bin] = Math.max(Math.max(smoothed[bin], smoothed[bin + 1]), smoothed[bin + 2]);
            }
            float[] snapshot = Arrays.copyOf(smoothed, smoothed.length);
            // The current maxima are merged into the frames 1, 3 and 6 back, so an older frame
            // gathers the maxima of some later frames.
            for (int bin = 0; bin < 1025; bin++) {
                int[] lags = {1, 3, 6};
                for (int l = 0; l < 3; l++) {
                    float[] past = maxSpectra[spectrumState.maxIndex - lags[l] & 0xff];
                    past[bin] = Math.max(past[bin], snapshot[bin]);
                }
            }
            int maxIndex = spectrumState.maxIndex + 1 & 0xff;
            spectrumState.maxIndex = maxIndex;
            // Peak picking on the frame 46 steps back
            if (++spectrumState.frameCount >= 46) {
                float[] candidate = spectra[spectrumState.spectrumIndex - 46 & 0xff];
                maxIndex -= 49;
                float[] neighborhood = maxSpectra[maxIndex & 0xff];
                // Bins run from 10 to 1014 so that offsets -10 through +8 stay inside 0 to 1022.
                for (int bin = 10; bin < 1015; bin++) {
                    float power = candidate[bin];
                    // Powers below 1/64 are never peaks.
                    if (!(power < 0.015625F)) {
                        int below = bin - 1;
                        // After the max filter, neighborhood[below] covers bins bin - 1 through
                        // bin + 1 of the neighborhood frame.
                        if (!(power < neighborhood[below])) {
                            int[] binOffsets = {-10, -7, -4, -3, 1, 2, 5, 8};
                            float localMax = 0.0F;
                            for (int o = 0; o < 8; o++) {
                                localMax = Math.max(localMax, neighborhood[bin + binOffsets[o]]);
                            }
                            if (!(candidate[bin] <= localMax)) {
                                // With the 0xff mask, offsets 165 to 249 wrap to 91 through 7
                                // frames before the newest, and -53 and -45 are earlier frames
                                // too, all read at the bin below.
                                int[] frameOffsets = {-53, -45, 165, 172, 179, 186, 193, 200, 214, 221, 228, 235, 242, 249};
                                for (int o = 0; o < 14; o++) {
                                    int frameOffset = frameOffsets[o];
                                    localMax = Math.max(localMax, maxSpectra[spectrumState.maxIndex + frameOffset & 0xff][below]);
                                }
                                float peakPower = candidate[bin];
                                if (!(peakPower <= localMax)) {
                                    int frame = spectrumState.frameCount - 46;
                                    float center = SpectrumState.scaleMagnitude(peakPower);
                                    float left = SpectrumState.scaleMagnitude(candidate[below]);
                                    float right = SpectrumState.scaleMagnitude(candidate[bin + 1]);
                                    // A parabola through the scaled left, center and right values
                                    // places the peak between bins; curvature at or below 0.0001,
                                    // or non-finite, rejects it.
                                    float curvature = 2.0F * center - left - right;
                                    if (!(curvature <= 0.0001F) && Math.abs(curvature) <= Float.MAX_VALUE) {
                                        // The fine position is in 1/64-bin units, with the shift
                                        // clamped to half a bin: bin 100 with equal neighbours
                                        // gives 6400, and frequency 781, band 1.
                                        int fineBin = bin * 64 + (int) MathUtils.clampFloat((right - left) * 32.0F / curvature, -32.0F, 32.0F) & 0xffff;
                                        int frequency = (int) (fineBin * 0.12207031F);
                                        int band;
                                        if (250 <= frequency && frequency < 520) {
                                            band = 0;
                                        } else if (520 <= frequency && frequency < 1450) {
                                            band = 1;
                                        } else if (1450 <= frequency && frequency < 3500) {
                                            band = 2;
                                        } else {
                                            // Frequencies below 250 or above 5500 fall outside
                                            // every band and are skipped.
                                            if (3500 > frequency || frequency >= 5501) {
                                                continue;
                                            }
                                            band = 3;
                                        }
                                        ((Collection) bands.get(band)).add(new Peak(frame, (int) center & 0xffff, fineBin));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            offset = next;
        }
    }
}
