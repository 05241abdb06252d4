/*
 * Parcelable triple of floats A, B and C, compared and hashed component by component and written
 * as fields 2, 3 and 4.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class Vec3 extends ParcelableBase {
    public static final Parcelable.Creator<Vec3> CREATOR = new ParcelCreator((byte) 0);
    public final float A;
    public final float B;
    public final float C;
    public Vec3(float a, float b, float c) {
        this.A = a;
        this.B = b;
        this.C = c;
    }

    @Override
    public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Vec3)) return false;
		Vec3 vec3 = (Vec3) obj;
		// == makes 0.0 equal to -0.0 and a NaN component unequal to everything, so a Vec3 holding
		// NaN equals only itself by reference.
		return this.A == vec3.A && this.B == vec3.B && this.C == vec3.C;
    }
    @Override
    public final int hashCode() {
		// Adding 0.0f turns -0.0 into 0.0, so the hash agrees with equals, which treats the two as
		// equal.
		return Arrays.hashCode(new Object[]{Float.valueOf(this.A + 0.0f), Float.valueOf(this.B + 0.0f), Float.valueOf(this.C + 0.0f)});
     }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
		int beginWriteHeader = AppUtils2.beginWriteHeader(parcel, 20293);
		// Each float is preceded by a header for its field number with size 4.
		AppUtils2.writeHeaderWithValue(parcel, 2, 4);
		parcel.writeFloat(this.A);
		AppUtils2.writeHeaderWithValue(parcel, 3, 4);
		parcel.writeFloat(this.B);
		AppUtils2.writeHeaderWithValue(parcel, 4, 4);
		parcel.writeFloat(this.C);
		AppUtils2.finishWriteHeader(parcel, beginWriteHeader);
    }
}
