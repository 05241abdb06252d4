package app.core;

import com.google.android.gms.common.api.internal.BasePendingResult;

// Stand-in for Play services' API method call: a pending result that a client's connection runs and completes.
// internalFlag marks a call made from within Play services' own result delivery.
public abstract class ApiCall extends BasePendingResult {
    public boolean internalFlag;
}
