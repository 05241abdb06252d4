/*
 * Parcels only the six leading fields of the support library's PlaybackStateCompat; the real class
 * also writes its error, custom actions, active item and extras after them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the support library's PlaybackStateCompat as it crosses the controller callback binder: the
// state, position, speed, update time, buffered position and actions, in that order.
public final class MediaState implements Parcelable {
    public final int state;
    public final long position;
    public final float speed;
    public final long updateTime;
    public final long bufferedPosition;
    public final long actions;

    public MediaState(int state, long position, float speed, long updateTime, long bufferedPosition, long actions) {
        this.state = state;
        this.position = position;
        this.speed = speed;
        this.updateTime = updateTime;
        this.bufferedPosition = bufferedPosition;
        this.actions = actions;
    }

    public static final Creator<MediaState> CREATOR = new Creator<MediaState>() {
        @Override
        public MediaState createFromParcel(Parcel in) {
            return new MediaState(in.readInt(), in.readLong(), in.readFloat(), in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public MediaState[] newArray(int size) {
            return new MediaState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(state);
        out.writeLong(position);
        out.writeFloat(speed);
        out.writeLong(updateTime);
        out.writeLong(bufferedPosition);
        out.writeLong(actions);
    }
}
