/*
 * Splits one block of 16-bit little-endian PCM from a MediaCodec output buffer into left and right
 * float arrays added to two lists. For any other kind it forwards to the sign-in step renderer
 * instead, so first and second change type with the kind.
 */
package app.core;

import android.media.MediaCodec;

import app.aether.ui.account.SignInActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public final class PcmChannelDecoder implements ComposeFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    public PcmChannelDecoder(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3, Object arg4) {
        switch (this.kind) {
            case 0:
                ArrayList collector = (ArrayList) this.first;
                ArrayList collector2 = (ArrayList) this.second;
                ByteBuffer outBuf = (ByteBuffer) arg1;
                MediaCodec.BufferInfo info = (MediaCodec.BufferInfo) arg2;
                int channelCount = ((Integer) arg3).intValue();
                // A reported channel count of zero or less counts as one, which keeps the frame
                // division below from dividing by zero.
                int safeChannelCount = Math.max(1, channelCount);
                // Working on a duplicate leaves the codec buffer's own position, limit and order
                // untouched; the order must be set before asShortBuffer, which takes it from this
                // buffer.
                ByteBuffer dup = outBuf.duplicate();
                dup.order(ByteOrder.LITTLE_ENDIAN);
                ((Buffer) dup).position(info.offset);
                ((Buffer) dup).limit(info.offset + info.size);
                ShortBuffer shortBuf = dup.asShortBuffer();
                // For example, 4096 bytes of stereo are 2048 shorts, so 1024 frames; a trailing
                // partial frame is dropped.
                int frames = shortBuf.remaining() / safeChannelCount;
                float[] left = new float[frames];
                float[] right = new float[frames];
                short[] tmp = new short[safeChannelCount];
                for (int i = 0; i < frames; i++) {
                    shortBuf.get(tmp, 0, safeChannelCount);
                    // Dividing by 32768 maps -32768..32767 into -1.0 up to just under 1.0; samples
                    // past the second channel are read into tmp and discarded.
                    left[i] = tmp[0] / 32768.0f;
                    // Mono input is copied to both channels
                    right[i] = (safeChannelCount > 1 ? tmp[1] : tmp[0]) / 32768.0f;
                }
                collector.add(left);
                collector2.add(right);
                return kotlin.Unit.INSTANCE;
            default:
                return SignInActivity.renderSignInSteps((SignInActivity) this.first, (MutableLiveData) this.second, (StepContent) arg1, (Integer) arg2, (Composer) arg3, (Integer) arg4);
        }
    }
}
