/*
 * Extends Android's IInterface without adding methods, so implementers supply only asBinder.
 */
package app.core;

import android.os.IInterface;

public interface MediaServiceInterface extends IInterface {
}
