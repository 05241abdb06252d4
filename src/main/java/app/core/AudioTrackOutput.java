/*
 * Wraps an AudioTrack to write audio buffers and to report a smoothed playback position in
 * microseconds. The constructor works out the PCM frame size from the config, builds an
 * AudioPositionTracker whose PlaybackPositionTracker reads hardware timestamps, and registers
 * routing and offload callbacks where they apply. write keeps a running count of what reached the
 * track: framesWritten for PCM and writtenBytes otherwise. getWrittenFrames turns those counts
 * into frames. getPositionUs polls the track while it plays, keeps a rolling clock offset and a
 * timestamp state machine, caps its result at the duration of the written frames, and clamps jumps
 * against its previous reading.
 */
package app.core;

import android.media.AudioTrack;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledExecutorService;

public final class AudioTrackOutput {
    public static ScheduledExecutorService executor;
    public static int executorUsers;
    public static final Object EXECUTOR_LOCK = new Object();
    public final RenderSettings config;
    public final OutputListener listener;
    /**
     * For PCM this sums the byte counts that write gets back from the track, not frames;
     * getWrittenFrames divides it by bytesPerFrame.
     */
    public long framesWritten;
    public final boolean isPcm;
    /**
     * Frames per encoded buffer for non-PCM output, measured from the first buffer passed to write
     * and then kept.
     */
    public int frameSize;
    public final AudioTrack audioTrack;
    public final CanvasHandle offloadCallback;
    public final AudioPositionTracker positionTracker;
    public final ThreadChecker threadChecker;
    /**
     * Last presentation time given to a timestamped write; reused when a caller passes
     * Long.MIN_VALUE.
     */
    public long lastPresentationUs;
    /**
     * Track underrun total at the last check, so write can tell whether new underruns happened
     * since then.
     */
    public int underrunCount;
    /**
     * Frame total for non-PCM output, raised by frameSize times frameCount only when a whole
     * buffer is written.
     */
    public long writtenBytes;
    public ResultValue routingMonitor;
    /**
     * Stays -1 for non-PCM encodings, which have no fixed frame size here.
     */
    public final int bytesPerFrame;
    public boolean released;

    public AudioTrackOutput(AudioTrack audioTrack, RenderSettings config, OutputListener listener, TimeProvider clock) {
        this.audioTrack = audioTrack;
        this.config = config;
        this.listener = listener;
        // write checks underruns only when it runs on the thread that built this object.
        this.threadChecker = new ThreadChecker(Thread.currentThread());

        // Construct and initialize the position tracker.
        var configuredFormat = config.firstValue;
        isPcm = BuildConfig.isPcmEncoding(configuredFormat);
        int samplesPerFrame = -1;
        int bytesPerFrame = -1;
        if (isPcm) {
            // The channel count is the number of set bits in the mask; for example, two bits and 2
            // bytes per sample give 4 bytes per frame.
            int channelCount = Integer.bitCount(config.thirdValue);
            int bytesPerSample = BuildConfig.bytesPerSample(configuredFormat);
            samplesPerFrame = channelCount * bytesPerSample;
            bytesPerFrame = samplesPerFrame;
        }
        this.bytesPerFrame = bytesPerFrame;
        this.positionTracker = new AudioPositionTracker(new PositionListener(this, (byte) 3), clock, audioTrack, config.firstValue, samplesPerFrame, config.level);

        // The routing callback is registered only when a listener exists; events arrive on a
        // handler from BuildConfig.createHandler(null).
        if (listener != null) {
            var monitor = new ResultValue();
            monitor.audioTrack = audioTrack;
            monitor.listener = listener;
            var handler = BuildConfig.createHandler(null);
            monitor.handler = handler;
            var callback = new RoutingListener(monitor);
            monitor.callback = callback;
            audioTrack.addOnRoutingChangedListener(callback, handler);
            routingMonitor = monitor;
        } else {
            routingMonitor = null;
        }

        CanvasHandle offloadHandler = null;
        // The stream event callback is registered only for offloaded playback, so offloadCallback
        // stays null otherwise.
        if (audioTrack.isOffloadedPlayback()) {
            var offloadHandler2 = new CanvasHandle();
            offloadHandler2.output = this;
            var handler = BuildConfig.createHandler(null);
            offloadHandler2.handler = handler;
            var offloadCallback = new OffloadEventCallback(offloadHandler2);
            offloadHandler2.callback = offloadCallback;
            audioTrack.registerStreamEventCallback(new StreamEventCallback(handler, (byte) 0), offloadCallback);
            offloadHandler = offloadHandler2;
        }
        offloadCallback = offloadHandler;
    }

    /**
     * Sampling and timestamp polling run only while the play state is 3 (PLAYSTATE_PLAYING). After
     * that, the position comes either from the stable timestamp or from the tracker's estimate,
     * and it never exceeds the duration of the frames written so far.
     */
    public final long getPositionUs() {
        long writtenFrames = getWrittenFrames();
        AudioPositionTracker positionTracker = this.positionTracker;
        int sampleRateTicks = positionTracker.sampleRate;
        PlaybackPositionTracker playbackPositionTracker = positionTracker.playbackTracker;
        AudioTrack audioTrack = positionTracker.audioTrack;
        long usValue = 0;
        block2: {
            if (audioTrack.getPlayState() == 3) {
                long[] offsets = positionTracker.offsets;
                long systemTimeUs = System.nanoTime() / 1000;
                long timestampPositionUs;
                long usValue2;
                // Samples at most once per 30000 µs. Each sample stores the speed-adjusted
                // position minus the current time in a ring of 10 slots, and offsetSum becomes
                // their mean. Each term is divided before it is added, so offsets 300, 600 and 900
                // with a count of 3 give 100 + 200 + 300 = 600.
                if (systemTimeUs - positionTracker.lastSampleUs >= 30000) {
                    long frameCount = positionTracker.getFrameCount();
                    timestampPositionUs = BuildConfig.framesToUs(sampleRateTicks, frameCount);
                    // A zero position skips the rest of the polling; the position below is then
                    // built from the existing state.
                    if (timestampPositionUs == 0) {
                        break block2;
                    }
                    float playbackSpeed = positionTracker.speed;
                    long sum = BuildConfig.adjustForSpeed(playbackSpeed, timestampPositionUs);
                    offsets[positionTracker.offsetIndex] = sum - systemTimeUs;
                    positionTracker.offsetIndex = (positionTracker.offsetIndex + 1) % 10;
                    if (positionTracker.offsetCount < 10) {
                        positionTracker.offsetCount++;
                    }
                    positionTracker.lastSampleUs = systemTimeUs;
                    positionTracker.offsetSum = 0;
                    for (int i = 0; i < positionTracker.offsetCount; ++i) {
                        positionTracker.offsetSum += offsets[i] / (long)positionTracker.offsetCount;
                    }
                }

                timestampPositionUs = positionTracker.latencyUs;
                // Queries latency by reflection at most once per 500000 µs. The milliseconds are
                // turned into µs, bufferOffset is subtracted, and the result is floored at 0: 80
                // ms with a bufferOffset of 20000 gives 60000. Values above 10 s are logged and
                // replaced by 0.
                if (positionTracker.hasLatencyMethod) {
                    Method latencyMethod = positionTracker.latencyMethod;
                    if (latencyMethod != null && systemTimeUs - positionTracker.lastLatencyUs >= 500000) {
                        try {
                            int latencyMs = ((Integer)latencyMethod.invoke(audioTrack, null));
                            usValue2 = latencyMs * 1000L - positionTracker.bufferOffset;
                            long latencyOffsetUs = Math.max(usValue2, (long)0);
                            positionTracker.latencyUs = latencyOffsetUs;
                            if (latencyOffsetUs > 10000000) {
                                LayoutHelper.logWarning("AudioTrackAudioOutput", "Ignoring impossibly large audio latency: " + latencyOffsetUs);
                                positionTracker.latencyUs = 0;
                            }
                        }
                        catch (Exception e) {
                            // A failed call clears the method, so it is never invoked again;
                            // lastLatencyUs is still updated below.
                            positionTracker.latencyMethod = null;
                        }

                        positionTracker.lastLatencyUs = systemTimeUs;
                    }
                }

                // A latency change forces an immediate timestamp poll that skips the delayUs wait.
                boolean latencyChanged = timestampPositionUs != positionTracker.latencyUs;
                float playbackSpeed = positionTracker.speed;
                timestampPositionUs = systemTimeUs;
                long estimatedPositionUs = positionTracker.estimatePositionUs(systemTimeUs);
                TimestampHelper tracker = playbackPositionTracker.timestampHelper;
                TimestampHelper trackerCopy = playbackPositionTracker.timestampHelper;
                int playbackSpeed2 = playbackPositionTracker.sampleRate;
                if (!latencyChanged) {
                    long elapsedMs = timestampPositionUs - playbackPositionTracker.startPosition;
                    long pollIntervalMs = playbackPositionTracker.delayUs;
                    if (elapsedMs < pollIntervalMs) {
                        break block2;
                    }
                }
                playbackPositionTracker.startPosition = timestampPositionUs;
                boolean hasTimestamp = tracker.audioTrack.getTimestamp(tracker.timestamp);
                if (hasTimestamp) {
                    usValue2 = tracker.timestamp.framePosition;
                    long previousFrame = tracker.lastRawFrame;
                    // A raw frame position lower than the previous one is treated as a wrap. If
                    // wrapPending is set, the previous value is added to wrapOffset once;
                    // otherwise wrapCount rises and each wrap adds 2^32 frames. For example, raw
                    // 4294967000 then 100 with wrapCount going 0 to 1 gives 100 + 4294967296.
                    if (previousFrame > usValue2) {
                        if (tracker.wrapPending) {
                            tracker.wrapOffset = tracker.wrapOffset + previousFrame;
                            tracker.wrapPending = false;
                        } else {
                            tracker.wrapCount = tracker.wrapCount + 1;
                        }
                    }
                    tracker.lastRawFrame = usValue2;
                    tracker.position = usValue2 + tracker.wrapOffset + (tracker.wrapCount << 32);
                }
                if (hasTimestamp) {
                    usValue = tracker.timestamp.nanoTime / 1000;
                    long frameCount = trackerCopy.position;
                    long referencePointUs = trackerCopy.timestamp.nanoTime / 1000;
                    long realtimePredictedPositionUs = BuildConfig.framesToUs(playbackSpeed2, frameCount) + BuildConfig.applySpeed(playbackSpeed, timestampPositionUs - referencePointUs);
                    // A timestamp is rejected into state 4 when its system time is more than 5 s
                    // from now, or when the position it predicts is more than 5 s from the tracker
                    // estimate. A timestamp that passes both checks moves state 4 back to 0.
                    if (Math.abs(usValue - timestampPositionUs) > 5000000) {
                        long timestampPositionAgain = tracker.position;
                        long frameCount2 = ((AudioTrackOutput) playbackPositionTracker.clock.owner).getWrittenFrames();
                        String mismatchMessage = "Spurious audio timestamp (system clock mismatch): " + timestampPositionAgain + ", " + usValue + ", " + timestampPositionUs + ", " + estimatedPositionUs + ", " + frameCount2;
                        LayoutHelper.logWarning("AudioTrackAudioOutput", mismatchMessage);
                        playbackPositionTracker.setState(4);
                    } else if (Math.abs(realtimePredictedPositionUs - estimatedPositionUs) > 5000000) {
                        long timestampPositionAgain = tracker.position;
                        long frameCount2 = ((AudioTrackOutput) playbackPositionTracker.clock.owner).getWrittenFrames();
                        String mismatchMessage = "Spurious audio timestamp (frame position mismatch): " + timestampPositionAgain + ", " + usValue + ", " + timestampPositionUs + ", " + estimatedPositionUs + ", " + frameCount2;
                        LayoutHelper.logWarning("AudioTrackAudioOutput", mismatchMessage);
                        playbackPositionTracker.setState(4);
                    } else if (playbackPositionTracker.state == 4) {
                        playbackPositionTracker.setState(0);
                    }
                }

                switch (playbackPositionTracker.state) {
                    // State 0 waits for a timestamp no earlier than lastUpdateNanos and keeps it
                    // as the reference for state 1. After more than 500000 with no timestamp it
                    // moves to state 3.
                    case 0: {
                        if (!hasTimestamp) {
                            if (timestampPositionUs - playbackPositionTracker.lastUpdateNanos > 500000) {
                                playbackPositionTracker.setState(3);
                            }
                            break;
                        }
                        timestampPositionUs = tracker.timestamp.nanoTime;
                        if (timestampPositionUs / 1000 < playbackPositionTracker.lastUpdateNanos) break;
                        playbackPositionTracker.lastPosition = tracker.position;
                        playbackPositionTracker.lastTimeNanos = timestampPositionUs / 1000;
                        playbackPositionTracker.setState(1);
                        break;
                    }
                    // State 1 needs a later frame position whose prediction agrees within 1000 µs
                    // with the extrapolation from the stored reference before it moves to state 2.
                    // Otherwise it refreshes the reference, or moves to state 3 once more than
                    // 2000000 have passed since lastUpdateNanos.
                    case 1: {
                        if (!hasTimestamp) {
                            playbackPositionTracker.setState(0);
                            break;
                        }
                        long framePosition = tracker.position;
                        long frameCount = trackerCopy.position;
                        long trackerPositionUs = playbackPositionTracker.lastPosition;
                        if (framePosition > trackerPositionUs) {
                            long referencePointUs = playbackPositionTracker.lastTimeNanos;
                            long estimatedPositionUs2 = BuildConfig.framesToUs(playbackSpeed2, trackerPositionUs);
                            long realtimePredictedPositionUs = BuildConfig.applySpeed(playbackSpeed, timestampPositionUs - referencePointUs);
                            long estimatedPositionUs3 = estimatedPositionUs2 + realtimePredictedPositionUs;
                            long timestampPositionUs2 = trackerCopy.timestamp.nanoTime / 1000;
                            realtimePredictedPositionUs = BuildConfig.framesToUs(playbackSpeed2, frameCount) + BuildConfig.applySpeed(playbackSpeed, timestampPositionUs - timestampPositionUs2);
                            if (Math.abs(realtimePredictedPositionUs - estimatedPositionUs3) < 1000) {
                                playbackPositionTracker.setState(2);
                                break;
                            }
                        }

                        usValue = timestampPositionUs - playbackPositionTracker.lastUpdateNanos;
                        if (usValue > 2000000) {
                            playbackPositionTracker.setState(3);
                        } else {
                            playbackPositionTracker.lastPosition = tracker.position;
                            playbackPositionTracker.lastTimeNanos = tracker.timestamp.nanoTime / 1000;
                        }
                        break;
                    }
                    // State 2 lasts while timestamps keep arriving; state 3 lasts while they
                    // don't; either falls back to 0 when that changes.
                    case 2: {
                        if (hasTimestamp) break;
                        playbackPositionTracker.setState(0);
                        break;
                    }
                    case 3: {
                        if (!hasTimestamp) break;
                        playbackPositionTracker.setState(0);
                        break;
                    }
                    case 4: break;
                    // Any other state value fails the check and returns 0.
                    default: {
                        Checks.fail();
                        return 0;
                    }
                }
            }
        }

        long systemTimeUs = System.nanoTime() / 1000;

        // Only state 2 trusts the hardware timestamp: the reference frames converted to µs, plus
        // the speed-adjusted time since the reference.
        boolean stable = playbackPositionTracker.state == 2;
        long trackPositionUs;
        if (stable) {
            float playbackSpeed = positionTracker.speed;
            TimestampHelper tracker = playbackPositionTracker.timestampHelper;
            long trackReferenceUs = tracker.position;
            long referenceTimeUs = tracker.timestamp.nanoTime / 1000;
            long framesUs = BuildConfig.framesToUs(playbackPositionTracker.sampleRate, trackReferenceUs);
            trackPositionUs = BuildConfig.applySpeed(playbackSpeed, systemTimeUs - referenceTimeUs) + framesUs;
        } else {
            trackPositionUs = positionTracker.estimatePositionUs(systemTimeUs);
        }

        long currentFrameUs = BuildConfig.framesToUs(sampleRateTicks, writtenFrames);
        // The duration of the written frames is the upper bound. At or past it, the tracker and
        // the timestamp state are reset and that duration is returned.
        if (trackPositionUs >= currentFrameUs) {
            positionTracker.reset();
            playbackPositionTracker.setState(0);
        } else {
            int playState = positionTracker.audioTrack.getPlayState();
            if (playState == 3) {
                // While not stable, states 0 and 1 leave the tracker estimate alone; states 3 and
                // 4 feed the result back.
                if (!stable) {
                    switch (playbackPositionTracker.state) {
                        case 0:
                        case 1: {
                            break;
                        }
                        default: {
                            positionTracker.updatePositionUs(trackPositionUs);
                            break;
                        }
                    }
                } else {
                    positionTracker.updatePositionUs(trackPositionUs);
                }

                // -9223372036854775807 marks an unset time.
                if (positionTracker.lastTimeUs != -9223372036854775807L) {
                    long elapsedPositionUs = trackPositionUs - positionTracker.lastPositionUs;
                    long speedAdjustedUs = BuildConfig.applySpeed(positionTracker.speed, systemTimeUs - positionTracker.lastTimeUs);
                    long predictedPositionUs = positionTracker.lastPositionUs + speedAdjustedUs;
                    long drift = Math.abs(predictedPositionUs - trackPositionUs);
                    // Keeps the reading within ±10% of the advance predicted from the last call.
                    // If the last position was 1,000,000 and applySpeed yields 100,000, the
                    // predicted value is 1,100,000 and the result is clamped into
                    // 1,090,000–1,110,000. The clamp is skipped when the position didn't move or
                    // the drift is 1 s or more.
                    if (elapsedPositionUs != 0 && drift < 1000000) {
                        long safetyMarginUs = speedAdjustedUs * 10 / 100;
                        trackPositionUs = BuildConfig.clamp(trackPositionUs, predictedPositionUs - safetyMarginUs, predictedPositionUs + safetyMarginUs);
                    }
                }

                // Saved so the next call can predict from this reading.
                positionTracker.lastTimeUs = systemTimeUs;
                positionTracker.lastPositionUs = trackPositionUs;
            } else if (playState == 1) {
                positionTracker.updatePositionUs(trackPositionUs);
            }
            currentFrameUs = trackPositionUs;
        }

        return currentFrameUs;
    }

    /**
     * PCM uses ceiling division of bytes by frame size: 1000 bytes at 4 per frame give 250, and
     * 1001 give 251. Non-PCM returns the frame total directly.
     */
    public final long getWrittenFrames() {
        if (isPcm) {
            return (framesWritten + (long)bytesPerFrame - 1) / (long)bytesPerFrame;
        }
        return writtenBytes;
    }

    /**
     * Writes the buffer's remaining bytes without blocking and returns true only if the track took
     * all of them. A negative result from the track is thrown as AudioWriteException.
     */
    public final boolean write(int frameCount, long start, ByteBuffer buffer) {
        RenderSettings renderSettings = config;
        int actualWritten = buffer.remaining();
        boolean isPcm = this.isPcm;
        if (!isPcm && frameSize == 0) {
            frameSize = AudioFrames.countFrames(renderSettings.firstValue, buffer);
        }

        // A rise in the track's underrun count since the previous write posts an event through
        // threadChecker.
        if (Thread.currentThread() == threadChecker.thread) {
            getWrittenFrames();
            long underruns = audioTrack.getUnderrunCount();
            boolean isDroppedSinceLastCall = underruns > this.underrunCount;
            this.underrunCount = (int)underruns;
            if (isDroppedSinceLastCall) {
                threadChecker.postEvent(-1, new Logger3((byte)10));
            }
        }

        int bytesWritten;
        AudioTrack audioTrack = this.audioTrack;
        // With enabledA set, the timestamped write overload is used; start * 1000 turns µs into
        // the nanoseconds it expects.
        if (renderSettings.enabledA) {
            if (start == Long.MIN_VALUE) {
                start = lastPresentationUs;
            } else {
                lastPresentationUs = start;
            }
            bytesWritten = audioTrack.write(buffer, buffer.remaining(), 1, start * 1000);
        } else {
            bytesWritten = audioTrack.write(buffer, buffer.remaining(), 1);
        }

        if (bytesWritten < 0) {
            // Only codes -32 and -6 count as recoverable, and only those set the owner's state to
            // ERROR when a listener and a request builder are present; every negative code throws.
            boolean isRecoverable = bytesWritten == -32 || bytesWritten == -6;
            if (isRecoverable) {
                OutputListener listener = this.listener;
                if (listener != null) {
                    AudioOutputOwner owner = (AudioOutputOwner) listener.owner;
                    ImageRequestBuilder stateManager = owner.requestBuilder;
                    if (stateManager != null) {
                        owner.state = PlayerState.ERROR;
                        stateManager.setState(owner.state);
                    }
                }
            }
            throw sneakyThrow(new AudioWriteException(bytesWritten, isRecoverable));
        }

        // After a partial write, PCM still counts the bytes taken, while non-PCM counts nothing
        // until a buffer goes through whole.
        boolean fullyWritten = bytesWritten == actualWritten;
        if (isPcm) {
            framesWritten = framesWritten + (long)bytesWritten;
            return fullyWritten;
        }
        if (fullyWritten) {
            writtenBytes = writtenBytes + (long)frameSize * frameCount;
        }

        return fullyWritten;
    }

    // Throws the given exception without a checked-exception declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
