/*
 * An immutable record of two product ids, a processing reason and a user-data flag that can cross
 * process boundaries as a Parcelable. equals and hashCode both use all four fields, so instances
 * work as map keys by value. writeToParcel writes each field as a numbered entry inside one header
 * block that is opened at the start and closed at the end. CREATOR reads the same layout back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ComplianceOptions extends ParcelableBase {
    /**
     * Deserializer shared with other types; the byte argument selects which type it builds.
     */
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ParcelCreator((byte) 6);
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final boolean isUserData;
    public final int processingReason;

    /**
     * The parameter order is not the field order: processingReason comes third and isUserData
     * last, so callers must match this signature.
     */
    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions complianceOptions = (ComplianceOptions) obj;
        // The instanceof test also rejects null; all four fields must match.
        return this.callerProductId == complianceOptions.callerProductId && this.dataOwnerProductId == complianceOptions.dataOwnerProductId && this.processingReason == complianceOptions.processingReason && this.isUserData == complianceOptions.isUserData;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields equals compares, so equal objects hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.callerProductId), Integer.valueOf(this.dataOwnerProductId), Integer.valueOf(this.processingReason), Boolean.valueOf(this.isUserData)});
    }

    @Override
    public final String toString() {
        int callerProductId = this.callerProductId;
        int dataOwnerProductId = this.dataOwnerProductId;
        int processingReason = this.processingReason;
        boolean isUserData = this.isUserData;
        // Capacity is estimated from the printed length of each value plus the fixed label
        // lengths; it is only a sizing hint, so a miscount costs a resize, not output.
        StringBuilder sb = new StringBuilder(String.valueOf(callerProductId).length() + 55 + String.valueOf(dataOwnerProductId).length() + 19 + String.valueOf(processingReason).length() + 13 + String.valueOf(isUserData).length() + 1);
        CanvasState.appendLabeledInts(sb, "ComplianceOptions{callerProductId=", callerProductId, ", dataOwnerProductId=", dataOwnerProductId);
        // The remaining two fields follow the first two, in that order, and then the closing
        // brace.
        sb.append(", processingReason=");
        sb.append(processingReason);
        sb.append(", isUserData=");
        sb.append(isUserData);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishObjectHeader after the last field so
        // the block is closed.
        int headerStart = AppUtils2.beginObjectHeader(parcel, 20293);
        // Each value is preceded by its field number, 1 to 4, and a size of 4. A reader matches on
        // these numbers, so they must stay stable.
        AppUtils2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.callerProductId);
        AppUtils2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.dataOwnerProductId);
        AppUtils2.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.processingReason);
        AppUtils2.writeHeader(parcel, 4, 4);
        // The boolean is stored as the int 1 or 0.
        parcel.writeInt(this.isUserData ? 1 : 0);
        AppUtils2.finishObjectHeader(parcel, headerStart);
    }
}
