// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Play services): reports the stand-in
// Play services as present.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends app.core.ApiAvailability {
    public static final int SUCCESS = 0;
    /** The client library's version, the least Play services version it asks for. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return SUCCESS;
    }

    /** The intent that resolves the error; the stand-in's services have none to resolve. */
    public android.content.Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        return null;
    }

    /** Notifies the user of the error; the stand-in's services are always present, so it shows nothing. */
    public void showErrorNotification(Context context, int errorCode, android.app.PendingIntent resolution) {
    }
}
