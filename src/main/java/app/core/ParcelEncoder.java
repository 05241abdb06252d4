package app.core;

import android.os.Parcel;

/** Writes a span style's attributes into a parcel (the clipboard copy's annotation): bytes, floats and text units. */
public final class ParcelEncoder {
    public final byte kind;
    public final boolean flag;
    public Object parcel;

    public ParcelEncoder(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void writeByte(byte value) {
        ((Parcel) parcel).writeByte(value);
    }

    public void writeFloat(float value) {
        ((Parcel) parcel).writeFloat(value);
    }

    /** A text unit as its type (0 unspecified, 1 sp, 2 em) then its value. */
    public void writeTextUnit(long unit) {
        long type = unit & 0xff00000000L;
        writeByte(type == TextUnits.TYPE_SP ? (byte) 1 : type == TextUnits.TYPE_EM ? (byte) 2 : (byte) 0);
        if (type != TextUnits.UNSPECIFIED) {
            writeFloat(TextUnits.valueOf(unit));
        }
    }
}
