package app.core;

import android.os.IInterface;

// Stand-in for a Play services callback interface passed to the remote service as a binder.
public interface RemoteCallback extends IInterface {
}
