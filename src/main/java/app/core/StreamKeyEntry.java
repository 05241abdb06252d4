/*
 * Names one stream of a media item by period, group and stream index. Entries order by those three
 * numbers in that sequence, and equality follows the same comparison. createFromParcel reads the
 * three ints back in the order writeToParcel writes them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stream of a media to download (period, group and stream index); requests keep them sorted.
 */
public final class StreamKeyEntry implements Parcelable, Comparable<StreamKeyEntry> {
    public static final Parcelable.Creator<StreamKeyEntry> CREATOR = new Parcelable.Creator<StreamKeyEntry>() {
        @Override
        public StreamKeyEntry createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the ints are read in the order period,
            // group, stream, matching writeToParcel.
            return new StreamKeyEntry(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public StreamKeyEntry[] newArray(int size) {
            return new StreamKeyEntry[size];
        }
    };

    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKeyEntry(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }

    @Override
    public int compareTo(StreamKeyEntry other) {
        // Period decides first, then group, then stream: (0,2,0) sorts before (1,0,0), and (1,0,3)
        // before (1,1,0).
        int result = Integer.compare(periodIndex, other.periodIndex);
        if (result == 0) {
            result = Integer.compare(groupIndex, other.groupIndex);
        }
        return result == 0 ? Integer.compare(streamIndex, other.streamIndex) : result;
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal only when all three indices match, the one case where compareTo
        // returns 0.
        return obj instanceof StreamKeyEntry && compareTo((StreamKeyEntry) obj) == 0;
    }

    @Override
    public int hashCode() {
        // The result is consistent with equals. For example, (1,2,3) hashes to (1*31+2)*31+3 =
        // 1026.
        return (periodIndex * 31 + groupIndex) * 31 + streamIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the reads in createFromParcel.
        parcel.writeInt(periodIndex);
        parcel.writeInt(groupIndex);
        parcel.writeInt(streamIndex);
    }
}
