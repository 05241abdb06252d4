/*
 * Completes a TaskCompletionSource with the Bundle passed to onResult; kind is kept, but each
 * branch of the switch sets the same result.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskBundleCallback extends ResultCallbackBase {
   public final byte kind;
   public final TaskCompletionSource taskSource;

   /**
    * Sets kind to 0 and leaves client unused. A second onResult on the same source would throw,
    * since a TaskCompletionSource completes once.
    */
   public TaskBundleCallback(Client client, TaskCompletionSource taskSource) {
      super((byte)0);
      this.kind = 0;
      this.taskSource = taskSource;
   }

   @Override
   public final void onResult(Bundle bundle) {
		switch (this.kind) {
			case 0:
				taskSource.setResult(bundle);
				break;
			case 1:
				taskSource.setResult(bundle);
				break;
			default:
				taskSource.setResult(bundle);
		}
   }

   public TaskBundleCallback(Client client, TaskCompletionSource taskcompletionsource, byte kind) {
      super((byte)0);
      this.kind = kind;
      this.taskSource = taskcompletionsource;
   }
}
