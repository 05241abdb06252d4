/*
 * Processes messages on a looper thread. Message 1 asks Google Play services whether it is
 * available for the app context, and for a few status codes posts the library's error
 * notification. The notification carries a resolution PendingIntent when one exists. Any other
 * message code is only logged as a warning.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;

public final class AvailabilityHandler extends LooperHandler {
   public final GoogleApiAvailability availability;
   public final Context appContext;

   public AvailabilityHandler(GoogleApiAvailability availability, Context context) {
      // Falls back to the main looper when the constructing thread has no looper, so a plain
      // background thread can still create the handler.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte)2);
      this.availability = availability;
      // Keeps the application context rather than the given one, so the handler does not hold the
      // caller's context.
      this.appContext = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      switch (message.what) {
         case 1:
            int status = this.availability.isGooglePlayServicesAvailable(this.appContext, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            // Only these status codes lead to an error notification.
            switch (status) {
               case 1:
               case 2:
               case 3:
               case 9:
                  // The resolution intent may be null; the notification is then shown without a
                  // PendingIntent.
                  Intent intent = this.availability.getErrorResolutionIntent(this.appContext, status, "n");
                  this.availability.showErrorNotification(
                     this.appContext,
                     status,
                     intent == null ? null : PendingIntent.getActivity(this.appContext, 0, intent, 201326592)
                  );
                  break;
               default:
                  break;
            }
            return;
         default:
            int what = message.what;
            // The builder capacity is the digit count of what plus 39, the length of the fixed
            // prefix; for example, what 42 gives 41.
            Log.w(
               "GoogleApiAvailability",
               new StringBuilder(String.valueOf(what).length() + 39)
                  .append("Don't know how to handle this message: ")
                  .append(what)
                  .toString()
            );
      }
   }
}
