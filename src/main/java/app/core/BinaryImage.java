/*
 * Holds one binary image's base address, size, name and optional uuid as an immutable value, with
 * field-wise equality, a hash consistent with it and a readable string form.
 */
package app.core;

public final class BinaryImage extends j21 {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof j21) {
            j21 j21Var = (j21) obj;
            // Base address, size and name must all match; name is dereferenced here and in
            // hashCode, so it must not be null.
            if (this.baseAddress == ((BinaryImage) j21Var).baseAddress && this.size == ((BinaryImage) j21Var).size && this.name.equals(((BinaryImage) j21Var).name)) {
                String str = this.uuid;
                String str2 = ((BinaryImage) j21Var).uuid;
                // The uuid may be null on either side, and two nulls count as equal.
                if (str == null ? str2 == null : str.equals(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.baseAddress;
        long j2 = this.size;
        // Each long is folded to an int by XOR-ing its high and low 32 bits, then the fields are
        // mixed with the multiplier 1000003 in the order base address, size, name, uuid, where a
        // null uuid adds 0.
        int hashCode = ((((int) (j ^ (j >>> 32)) ^ 1000003) * 1000003 ^ (int) ((j2 >>> 32) ^ j2)) * 1000003 ^ this.name.hashCode()) * 1000003;
        String str = this.uuid;
        return hashCode ^ (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder w = new StringBuilder("BinaryImage{baseAddress=");
        w.append(this.baseAddress);
        w.append(", size=");
        w.append(this.size);
        w.append(", name=");
        w.append(this.name);
        w.append(", uuid=");
        w.append(this.uuid);
        w.append("}");
        return w.toString();
    }
}
