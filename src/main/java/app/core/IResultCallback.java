/*
 * Callback interface through which a remote side reports on numbered requests: progress, status,
 * results, errors, cancellation, chunks, counts and paired bundles, each tagged with the request
 * id, plus an onComplete that carries no id. Every method can throw RemoteException.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback extends IInterface {
   void onProgress(int requestId, Bundle data) throws RemoteException;

   void onSessionEvent(int requestId, int code, Bundle data, String message) throws RemoteException;

   void onStatus(int requestId, Bundle data) throws RemoteException;

   void onResult(int requestId, Bundle data) throws RemoteException;

   void onComplete() throws RemoteException;

   void onError(int requestId, Bundle data) throws RemoteException;

   void onCancel(int requestId) throws RemoteException;

   void onDelivered(int requestId, Bundle data, boolean flag) throws RemoteException;

   void onChunk(int requestId, int code, Bundle data, String message) throws RemoteException;

   /**
    * first and second are the two numbers that the default onProgress(requestId, current, total)
    * forwards as current and total.
    */
   void onCounts(int requestId, int first, int second) throws RemoteException;

   void onPair(int requestId, Bundle first, Bundle second) throws RemoteException;

   void onNotice(int requestId, Bundle data) throws RemoteException;

   void onPayload(int requestId, Bundle first, Bundle second) throws RemoteException;

   void onWarning(int requestId, Bundle data) throws RemoteException;

   /** A progress of current out of total: the counts' message. */
   default void onProgress(int requestId, int current, int total) throws RemoteException {
      onCounts(requestId, current, total);
   }
}
