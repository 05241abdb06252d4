/*
 * Describes an atom whose size is smaller than its header allows, or, when built without
 * arguments, a plain marker object. The kind byte, fixed at construction, decides which of these
 * toString prints.
 */
package app.core;

public final class AtomSizeError implements Sizeable {
    public final byte kind;
    public int type;
    public long size;
    public int minHeaderSize;

    public AtomSizeError() {
        this.kind = (byte) 1;
    }

    /**
     * Arguments are taken in the order type, minimum header size, size, which differs from the
     * field order.
     */
    public AtomSizeError(int i, int i2, long j) {
        this.kind = (byte) 0;
        this.type = i;
        this.size = j;
        this.minHeaderSize = i2;
    }

    @Override
    public String toString() {
        int currentKind;

        currentKind = this.kind;
        // The no-argument constructor sets kind 1, and such an object falls back to Object's
        // default string.
        if (currentKind != 0) {
            return super.toString();
        } else {
            StringBuilder sb = new StringBuilder("AtomSizeTooSmall{type=");
            sb.append(Util.getTypeString(this.type));
            sb.append(", size=");
            sb.append(this.size);
            sb.append(", minHeaderSize=");
            return Formatter.appendWithSuffix(this.minHeaderSize, "}", sb);
        }
    }
}
