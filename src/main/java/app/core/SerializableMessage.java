/*
 * Serializes a message into a byte array of exact size: it computes the size, allocates that many
 * bytes, writes the fields into the array and checks that the buffer was filled exactly.
 */
package app.core;

import java.io.IOException;

public abstract class SerializableMessage {

    protected int memoizedHashCode;

    public abstract void writeTo(CodedOutput output);

    public final byte[] toByteArray() {
        try {
            // Keeps the IOException handler below legal for the compiler.
            if (false) {
                throw (IOException) null;
            }
            // Every subclass must also be a GeneratedRecord for this cast to work; the size is
            // computed with a null schema.
            int size = ((GeneratedRecord) this).computeSize(null);
            byte[] buffer = new byte[size];
            CodedOutput output = new ArrayCodedOutput(buffer, 0, size);
            writeTo(output);
            // Fails if writeTo wrote fewer bytes than computeSize reported.
            output.checkNoSpaceLeft();
            return buffer;
        } catch (IOException e) {
            // An IOException is reported through Failures.raise, and null is returned if raise
            // itself returns.
            Failures.raise("Serializing " + getClass().getName() + " to a byte array threw an IOException (should never happen).", e);
            return null;
        }
    }

    public abstract int computeSize(MessageSchema schema);
}
