/*
 * Feeds a MediaCodec through a Handler on its own HandlerThread: each queue or parameter call
 * fills a QueuedInput or Bundle and posts it as a message, so queueing never waits on the codec.
 * Message code 1 is a plain input buffer, 2 a secure one, 3 a flush and 4 new parameters.
 * QueuedInput objects come from a static pool that all instances share. start must run before any
 * queue, parameter or flush work, because the handler field is null until then. An error left in
 * pendingError is thrown on the next queue or parameter call.
 */
package app.core;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncCodecAdapter implements InputBufferQueue {

    /**
     * Shared by every adapter; obtain locks on the deque itself while taking an entry.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();

    public final BlockingCondition condition;
    public final MediaCodec codec;
    public CodecHandler handler;
    public final HandlerThread handlerThread;
    public final AtomicReference pendingError;
    public boolean started;

    public AsyncCodecAdapter(MediaCodec mediaCodec, HandlerThread handlerThread) {
        BlockingCondition blockingCondition = new BlockingCondition();
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.condition = blockingCondition;
        this.pendingError = new AtomicReference();
    }

    /**
     * Takes a pooled QueuedInput when one is free, otherwise allocates a new one. A pooled entry
     * still carries the fields and crypto arrays from its last use.
     */
    public static QueuedInput obtain() {
        ArrayDeque deque = pool;
        synchronized (deque) {
            if (!deque.isEmpty()) {
                return (QueuedInput) deque.removeFirst();
            }
            return new QueuedInput();
        }
    }

    @Override
    public final void setParameters(Bundle bundle) {
        maybeThrowPendingError();
        String str = BuildConfig.TAG;
        this.handler.obtainMessage(4, bundle).sendToTarget();
    }

    @Override
    public final void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoData, long timeUs, int flags) {
        maybeThrowPendingError();
        QueuedInput obtain = obtain();
        obtain.index = index;
        // Secure buffers are always queued from offset 0.
        obtain.offset = 0;
        obtain.presentationTimeUs = timeUs;
        obtain.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = obtain.cryptoInfo;
        cryptoInfo.numSubSamples = cryptoData.numSubSamples;
        // Existing arrays are reused when large enough and kept when the source has none
        int[] sourceClearData = cryptoData.numBytesOfClearData;
        int[] clearData = cryptoInfo.numBytesOfClearData;
        // Example: a pooled entry with a clear-data array of length 4 and a source array of length
        // 2 gets the two values copied into its first two slots and keeps length 4; numSubSamples
        // says how many slots count.
        if (sourceClearData != null) {
            if (clearData != null && clearData.length >= sourceClearData.length) {
                System.arraycopy(sourceClearData, 0, clearData, 0, sourceClearData.length);
            } else {
                clearData = Arrays.copyOf(sourceClearData, sourceClearData.length);
            }
        }
        cryptoInfo.numBytesOfClearData = clearData;
        int[] sourceEncryptedData = cryptoData.numBytesOfEncryptedData;
        int[] encryptedData = cryptoInfo.numBytesOfEncryptedData;
        if (sourceEncryptedData != null) {
            if (encryptedData != null && encryptedData.length >= sourceEncryptedData.length) {
                System.arraycopy(sourceEncryptedData, 0, encryptedData, 0, sourceEncryptedData.length);
            } else {
                encryptedData = Arrays.copyOf(sourceEncryptedData, sourceEncryptedData.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = encryptedData;
        byte[] sourceKey = cryptoData.key;
        byte[] key = cryptoInfo.key;
        if (sourceKey != null) {
            if (key != null && key.length >= sourceKey.length) {
                System.arraycopy(sourceKey, 0, key, 0, sourceKey.length);
            } else {
                key = Arrays.copyOf(sourceKey, sourceKey.length);
            }
        }
        key.getClass();
        cryptoInfo.key = key;
        byte[] sourceIv = cryptoData.iv;
        byte[] iv = cryptoInfo.iv;
        if (sourceIv != null) {
            if (iv != null && iv.length >= sourceIv.length) {
                System.arraycopy(sourceIv, 0, iv, 0, sourceIv.length);
            } else {
                iv = Arrays.copyOf(sourceIv, sourceIv.length);
            }
        }
        iv.getClass();
        cryptoInfo.iv = iv;
        cryptoInfo.mode = cryptoData.mode;
        // The pattern pairs the encrypted and skipped block counts from cryptoData, for
        // pattern-based encryption modes.
        cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoData.encryptBlocks, cryptoData.skipBlocks));
        String str = BuildConfig.TAG;
        this.handler.obtainMessage(2, obtain).sendToTarget();
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int flags, long timeUs) {
        maybeThrowPendingError();
        QueuedInput obtain = obtain();
        obtain.index = index;
        obtain.offset = offset;
        obtain.presentationTimeUs = timeUs;
        obtain.flags = flags;
        String str = BuildConfig.TAG;
        this.handler.obtainMessage(1, obtain).sendToTarget();
    }

    @Override
    public final void flush() {
        if (this.started) {
            try {
                CodecHandler codecHandler = this.handler;
                codecHandler.getClass();
                // Pending messages are dropped first so no queued input reaches the codec after
                // the flush. The condition is closed before message 3 is posted, so block waits
                // until it is opened again.
                codecHandler.removeCallbacksAndMessages(null);
                BlockingCondition blockingCondition = this.condition;
                synchronized (blockingCondition) {
                    blockingCondition.opened = false;
                }
                codecHandler.getClass();
                codecHandler.obtainMessage(3).sendToTarget();
                blockingCondition.block();
            } catch (InterruptedException e) {
                // The interrupt flag is restored before FatalErrors.raise, so callers further up
                // can still see the interruption.
                Thread.currentThread().interrupt();
                FatalErrors.raise(e);
            }
        }
    }

    @Override
    public final void maybeThrowPendingError() {
        // getAndSet clears the stored error, so each error is thrown only once.
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            // flush drops queued work and waits on the condition before the thread is told to
            // quit.
            flush();
            this.handlerThread.quit();
        }
        this.started = false;
    }

    @Override
    public final void start() {
        if (!this.started) {
            HandlerThread handlerThread = this.handlerThread;
            handlerThread.start();
            // The handler is bound to the new thread's looper, so its messages run on that thread
            // and not on the caller's.
            this.handler = new CodecHandler(this, handlerThread.getLooper(), (byte) 0);
            this.started = true;
        }
    }
}
