/*
 * ServiceConnection that logs each connect and disconnect through its ServiceBindingManager's
 * logger. It then posts a task to that manager's handler, so the binder and the disconnect are
 * handled from the handler's queue instead of inside the system callback.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection implements ServiceConnection {

   public final ServiceBindingManager manager;

   public BoundServiceConnection(ServiceBindingManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      ServiceBindingManager bindingManager = this.manager;
      bindingManager.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
      // The received binder travels with the task; this connection does not keep it.
      ServiceConnectedTask task = new ServiceConnectedTask(this, binder);
      bindingManager.getHandler().post(task);
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      ServiceBindingManager bindingManager = this.manager;
      bindingManager.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
      ServiceDisconnectedTask task = new ServiceDisconnectedTask(this, (byte)0);
      bindingManager.getHandler().post(task);
   }
}
