/*
 * Binder-facing interface with a single callback, z0, that accepts a Bundle.
 */
package a.o;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleReceiverInterface extends IInterface {
    void z0(Bundle bundle);
}
