/*
 * Receives media-source and DRM events reported in one SourceHolder's own window indices and
 * period ids. It rewrites them into playlist coordinates and posts each one as a task on the
 * host's event handler. Every callback first calls resolveWindow, and a null result drops the
 * event. Otherwise a task class chosen by the event kind carries this listener, the resolved pair
 * and the event's arguments, with a byte tag picking the variant.
 */
package app.core;

import android.util.Pair;

import java.io.IOException;

public final class MediaEventListener implements SourceEventListener, DrmEventListener {
   public final SourceList host;
   /**
    * Supplies the playlist offset, the pending period ids and the lock object that resolveWindow
    * uses.
    */
   public final SourceHolder mediaPeriodInfo;

   public MediaEventListener(SourceList host, SourceHolder mediaPeriodInfo) {
      this.host = host;
      this.mediaPeriodInfo = mediaPeriodInfo;
   }

   /**
    * Returns a pair of the playlist-level window index and the rewritten period id. It returns
    * null when the period id is not among the holder's pending ids. Example: playlistIndex 3 and
    * windowIndex 1 give 4.
    */
   public final Pair resolveWindow(int windowIndex, MediaPeriodKey mediaPeriodId) {
      SourceHolder holder = this.mediaPeriodInfo;
      MediaPeriodKey resolved = null;
      // A null period id skips the search and yields a pair with a null id.
      if (mediaPeriodId != null) {
         MediaPeriodKey match = null;
         int index = 0;

         while (true) {
            if (index >= holder.pending.size()) {
               break;
            }

            // Matching is by positionUs alone, and the first pending id with the same value wins.
            // The returned id is mediaPeriodId with its uid wrapped in a Pair with holder.lock.
            if (((MediaPeriodKey)holder.pending.get(index)).positionUs == mediaPeriodId.positionUs) {
               match = mediaPeriodId.withUid(Pair.create(holder.lock, mediaPeriodId.uid));
               break;
            }

            ++index;
         }

         resolved = match;
         // events for periods not owned by this holder are dropped
         if (match == null) {
            return null;
         }
      }

      return Pair.create(holder.playlistIndex + windowIndex, resolved);
   }

   @Override
   public final void onDrmKeysRemoved(int windowIndex, MediaPeriodKey mediaPeriodId) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         // In PairDispatchTask, tag 1 marks keys removed and tag 0 marks keys loaded.
         this.host.eventHandler.post(new PairDispatchTask(this, pair, (byte) 1));
      }

   }

   @Override
   public final void onDrmKeysLoaded(int windowIndex, MediaPeriodKey mediaPeriodId) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         this.host.eventHandler.post(new PairDispatchTask(this, pair, (byte) 0));
      }

   }

   @Override
   public final void onLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadInfo, MediaData mediaData, int retryCount) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         // retryCount is passed through unchanged for the task to report.
         this.host.eventHandler.post(new LoadStartedTask(this, pair, loadInfo, mediaData, retryCount, (byte) 2));
      }

   }

   @Override
   public final void onDrmSessionManagerError(int windowIndex, MediaPeriodKey mediaPeriodId, Exception error) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         // ForwardingTask tags 23 and 22 separate this DRM error from the reader event below.
         this.host.eventHandler.post(new ForwardingTask(this, pair, error, (byte) 23));
      }

   }

   @Override
   public final void onUpstreamDiscarded(int windowIndex, MediaPeriodKey mediaPeriodId, MediaData mediaData) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         // In MediaDataTask, tag 0 marks an upstream discard and tag 1 a downstream format change.
         this.host.eventHandler.post(new MediaDataTask(this, pair, mediaData, (byte) 0));
      }

   }

   @Override
   public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey mediaPeriodId, MediaData mediaData) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         this.host.eventHandler.post(new MediaDataTask(this, pair, mediaData, (byte) 1));
      }

   }

   @Override
   public final void onDrmSessionAcquired(int windowIndex, MediaPeriodKey mediaPeriodId, int state) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         this.host.eventHandler.post(new IntArgTask(this, pair, state, (byte) 2));
      }

   }

   @Override
   public final void onReaderEvent(int windowIndex, MediaPeriodKey mediaPeriodId, JsonReader2 reader) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         this.host.eventHandler.post(new ForwardingTask(this, pair, reader, (byte) 22));
      }

   }

   @Override
   public final void onLoadCanceled(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadInfo, MediaData mediaData) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         // In LoadEventTask, tag 1 is a canceled load and tag 0 a completed one.
         this.host.eventHandler.post(new LoadEventTask(this, pair, loadInfo, mediaData, (byte) 1));
      }

   }

   @Override
   public final void onLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadInfo, MediaData mediaData) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         this.host.eventHandler.post(new LoadEventTask(this, pair, loadInfo, mediaData, (byte) 0));
      }

   }

   @Override
   public final void onLoadError(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled) {
      Pair pair = this.resolveWindow(windowIndex, mediaPeriodId);
      if (pair != null) {
         // The error and the wasCanceled flag travel to the task with the load info; nothing is
         // thrown here.
         this.host.eventHandler.post(new LoadErrorTask((byte) 2, this, pair, loadInfo, mediaData, error, wasCanceled));
      }

   }
}
