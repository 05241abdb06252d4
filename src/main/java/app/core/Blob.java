/*
 * Pairs a ByteString payload with an integer subtype and gives the pair value equality, hashing
 * and an ordering. Ordering sorts by subtype first and then by bytes through BlobUtils.compare.
 */
package app.core;

import com.google.protobuf.ByteString;

import java.util.Objects;

public final class Blob implements Comparable {
    public final ByteString bytes;
    public final int subtype;

    public Blob(int i, ByteString byteData) {
        this.bytes = byteData;
        this.subtype = i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Blob)) {
            return false;
        }
        Blob blob = (Blob) obj;
        return this.subtype == blob.subtype && this.bytes.equals(blob.bytes);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal blobs always hash alike.
        return Objects.hash(this.bytes, Integer.valueOf(this.subtype));
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // The cast throws ClassCastException when the argument is not a Blob.
        Blob blob = (Blob) obj;
        int compare = Integer.compare(this.subtype, blob.subtype);
        // Bytes are compared only when the subtypes are equal, so subtype 1 sorts before subtype 2
        // whatever the bytes are.
        return compare != 0 ? compare : BlobUtils.compare(this.bytes, blob.bytes);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("Blob { bytes=");
        sb.append(BlobUtils.describe(this.bytes));
        sb.append(", subtype=");
        return Formatter.appendInt(this.subtype, " }", sb);
    }
}
