package app.core;

import com.google.android.gms.common.api.Result;

// Stand-in: Play services' Result under the name StatusResult implements; a pending result hands it on as an ApiResult.
public interface StatusHolder extends Result, ApiResult {
}
