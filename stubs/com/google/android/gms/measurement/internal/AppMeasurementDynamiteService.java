// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService (Play services): the measurement SDK's
// dynamite service entry, which DeferredSdkInit's kind 0 is made for; no dynamite module is loaded here.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
}
