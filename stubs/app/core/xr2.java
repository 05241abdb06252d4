package app.core;

import android.os.IInterface;

// Stand-in for Play services' IObjectWrapper: an object handed across a service binder (the flag service's init takes one).
public interface xr2 extends IInterface {
}
