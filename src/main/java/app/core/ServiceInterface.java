package app.core;

import android.os.IInterface;

/** A remote service interface reached through a binder proxy. */
public interface ServiceInterface extends IInterface {
}
