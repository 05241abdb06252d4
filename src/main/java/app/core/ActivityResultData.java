package app.core;

import android.content.Intent;

/**
 * The outcome of a launched activity or intent sender: its result code and returned data.
 */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
