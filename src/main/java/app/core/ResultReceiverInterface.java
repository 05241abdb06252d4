/*
 * Binder interface for delivering a result code with a Bundle; DESCRIPTOR swaps each '$' for '.'
 * to form the dotted interface name.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
   String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

   void send(int resultCode, Bundle resultData) throws RemoteException;
}
