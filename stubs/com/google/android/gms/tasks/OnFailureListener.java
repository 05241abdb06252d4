// Stand-in for Play services tasks' OnFailureListener (Play services are not served here).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
