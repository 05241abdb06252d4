package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the measurement service's list of upload batches as it is parcelled: each batch as a byte array.
public final class UploadBatchList implements Parcelable {
    public final List<byte[]> batches;

    public UploadBatchList(List<byte[]> batches) {
        this.batches = batches;
    }

    public static final Parcelable.Creator<UploadBatchList> CREATOR = new Parcelable.Creator<UploadBatchList>() {
        @Override
        public UploadBatchList createFromParcel(Parcel in) {
            int count = in.readInt();
            List<byte[]> batches = new ArrayList<>(Math.max(count, 0));
            for (int i = 0; i < count; i++) {
                batches.add(in.createByteArray());
            }
            return new UploadBatchList(batches);
        }

        @Override
        public UploadBatchList[] newArray(int size) {
            return new UploadBatchList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batches.size());
        for (byte[] batch : batches) {
            dest.writeByteArray(batch);
        }
    }
}
