/*
 * Parcelable snapshot of an activity holding an integer id, its canonical class name and its
 * launch intent, written to a parcel as three numbered fields between a header start and finish.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityRecord extends ParcelableBase {
    public static final Parcelable.Creator<ActivityRecord> CREATOR = new ParcelCreator((byte) 13);

    public final int taskId;

    public final String className;

    public final Intent intent;

    public ActivityRecord(int i, String str, Intent intent) {
        this.taskId = i;
        this.className = str;
        this.intent = intent;
    }

    /**
     * taskId here is the activity's hashCode and not the system's task id.
     */
    public static ActivityRecord fromActivity(Activity activity) {
        return new ActivityRecord(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityRecord)) {
            return false;
        }
        ActivityRecord activityRecord = (ActivityRecord) obj;
        return this.taskId == activityRecord.taskId && Objects.equals(this.className, activityRecord.className) && Objects.equals(this.intent, activityRecord.intent);
    }

    @Override
    public final int hashCode() {
        // Uses only taskId, which stays consistent with equals because equal records share the
        // same taskId.
        return this.taskId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginWriteHeader = AppUtils2.beginWriteHeader(parcel, 20293);
        // Field 1 declares a 4-byte value before the int itself is written.
        AppUtils2.writeHeaderWithValue(parcel, 1, 4);
        parcel.writeInt(this.taskId);
        AppUtils2.writeOptionalString(parcel, 2, this.className);
        AppUtils2.writeOptionalParcelable(parcel, 3, this.intent, i);
        AppUtils2.finishWriteHeader(parcel, beginWriteHeader);
    }
}
