// Stand-in for com.google.android.gms.common.api.Status (Play services): a result code and its message.
package com.google.android.gms.common.api;

public final class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0, null);
    public static final int CANCELED = 16;
    public static final int NO_RECEIVER = 2100;

    // The code and message, under the raw names some callers read them by.
    public final int a_3;
    public final String b;

    public Status(int statusCode, String statusMessage) {
        this.a_3 = statusCode;
        this.b = statusMessage;
    }

    /** The status with its message, the intent that resolves it and the connection result it came from. */
    public Status(int statusCode, String statusMessage, android.app.PendingIntent resolution, Object connectionResult) {
        this(statusCode, statusMessage);
    }

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public int getStatusCode() {
        return a_3;
    }

    public String getStatusMessage() {
        return b;
    }

    public boolean isSuccess() {
        return a_3 <= 0;
    }

    public boolean isCanceled() {
        return a_3 == CANCELED;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + a_3 + ", message=" + b + "}";
    }
}
