// Stand-in for com.google.android.gms.common.api.internal.BasePendingResult (Play services): a pending result
// that is completed once, handing the result to its callback.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class BasePendingResult<R extends Result> extends PendingResult<R> {
    /** Whether results are being delivered on this thread now (Play services' flag, under its raw name). */
    public static final ThreadLocal<Boolean> m = ThreadLocal.withInitial(() -> Boolean.FALSE);

    private R result;
    private ResultCallback<? super R> callback;
    private boolean canceled;

    public BasePendingResult() {
    }

    /** Made for an API client's call queue, which the stand-in does not keep (nothing is queued). */
    public BasePendingResult(Object client) {
    }

    /** Play services' createFailedResult under its raw name: the result a failed call completes with; none here. */
    protected Object c(Status status) {
        return null;
    }

    /** Play services' setResult under its raw name. */
    public final void f(R value) {
        setResult(value);
    }

    public synchronized void setResult(R value) {
        if (result != null || canceled) return;
        result = value;
        if (callback != null) callback.onResult(value);
    }

    public synchronized boolean isReady() {
        return result != null;
    }

    @Override
    public synchronized void setResultCallback(ResultCallback<? super R> resultCallback) {
        callback = resultCallback;
        if (result != null) resultCallback.onResult(result);
    }

    @Override
    public synchronized void cancel() {
        canceled = true;
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }
}
