/*
 * Binder callback that receives a list of upload batches: handleTransaction unparcels an
 * UploadBatchList for code 2, checks that no data remains and passes it to onBatchesReceived,
 * which logs the batch count and publishes the list through the shared AtomicReference.
 */
package app.core;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchCallback extends TransactionBinder implements UploadBatchesListener {
   public final AtomicReference resultRef;
   public final ServiceConnectionHolder service;

   public UploadBatchCallback(ServiceConnectionHolder service, AtomicReference resultRef) {
      super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
      this.resultRef = resultRef;
      this.service = service;
   }

   @Override
   public final void onBatchesReceived(UploadBatchList batches) {
      AtomicReference resultRef = this.resultRef;
      // Logging, storing and notifyAll all happen while holding the reference's monitor, so a
      // thread waiting on resultRef is woken only after the batches are set.
      synchronized (resultRef) {
         MeasurementLog log = ((an8)this.service.host).f;
         an8.m(log);
         log.verbose.logObject(batches.batches.size(), "[sgtm] Got upload batches from service. count");
         resultRef.set(batches);
         resultRef.notifyAll();
      }
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      if (code == 2) {
         UploadBatchList batches = (UploadBatchList)ParcelHelper.readTyped(data, UploadBatchList.CREATOR);
         ParcelHelper.enforceNoDataAvail(data);
         this.onBatchesReceived(batches);
         return true;
      }

      return false;
   }
}
