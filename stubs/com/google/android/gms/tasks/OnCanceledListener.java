// Stand-in for Play services tasks' OnCanceledListener (Play services are not served here).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
