/*
 * Runnable for one session connection, found by its binder token. It checks that the connection
 * may use the requested command. If not, it sends a CommandResult(-4) back through the callback;
 * otherwise it lets the handler render the reply.
 */
package app.core;

import android.os.IBinder;

public final class BinderCallbackTask implements Runnable {
   public final SessionStub service;
   public final IBinder token;
   public final CommandSpec params;
   public final ConnectionManager callback;
   public final int windowIndex;
   /**
    * Holds only the low 16 bits of the constructor's int; for example, 65537 becomes 1.
    */
   public final char flags;
   public final ItemRenderer handler;

   @Override
   public void run() {
      ControllerRegistry registry = this.service.connections;
      // A token with no connection, or one that is no longer connected, ends the task without any
      // reply.
      Connection connection = registry.getConnection(this.token);
      if (connection != null && registry.isConnected(connection)) {
         // a command object is checked directly, otherwise the numeric command code
         if (this.params != null) {
            if (!registry.hasCommand(connection, this.params)) {
               SessionStub.sendResult(this.callback, connection, this.windowIndex, new CommandResult(-4));
               return;
            }
         } else if (!registry.hasPlayerCommand(connection, this.flags)) {
            SessionStub.sendResult(this.callback, connection, this.windowIndex, new CommandResult(-4));
            return;
         }

         this.handler.render(this.callback, connection, this.windowIndex);
      }
   }

   public BinderCallbackTask(SessionStub service, IBinder token, CommandSpec params, ConnectionManager callback, int windowIndex, int flags, ItemRenderer handler) {
      this.service = service;
      this.token = token;
      this.params = params;
      this.callback = callback;
      this.windowIndex = windowIndex;
      this.flags = (char)flags;
      this.handler = handler;
   }
}
