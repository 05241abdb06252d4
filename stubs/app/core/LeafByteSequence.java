package app.core;

import java.nio.ByteBuffer;

// Stand-in for protobuf's LeafByteString: a byte sequence that is no tree, so always balanced.
public abstract class LeafByteSequence extends ByteSequence {
    @Override
    public boolean isBalanced() {
        return true;
    }

    public abstract ByteBuffer asReadOnlyBuffer2();

    public abstract void copyTo(int sourceOffset, byte[] target, int targetOffset, int count);

    public abstract byte internalByteAt(int index);

    public abstract CodedReader newCodedInput();

    public abstract int partialHash(int hash, int start, int count);

    public abstract ByteSequence substring(int begin, int end);

    public abstract void writeTo(AdapterBase output);

    /** True when length bytes of other from offset equal this sequence's first length bytes. */
    public abstract boolean rangeEquals(ByteSequence other, int offset, int length);
}
