/*
 * Base for local binder objects: the constructor registers this object under the descriptor, and
 * onTransact checks the descriptor on app-level calls before passing every transaction Binder does
 * not consume to the subclass's dispatchTransaction.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
   public BinderStub(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // codes above LAST_CALL_TRANSACTION are handled by Binder itself
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // Throws when the parcel does not start with this descriptor, so a mismatched caller
         // never reaches dispatch.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return this.dispatchTransaction(code, data, reply, flags);
   }

   public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
