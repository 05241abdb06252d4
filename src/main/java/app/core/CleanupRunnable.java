/*
 * A single Runnable2 whose run method switches on a byte tag to one of seventeen teardown or reset
 * actions on the stored target. The tag decides which type the target is cast to, so a tag paired
 * with the wrong kind of object fails with ClassCastException when run is called. Most branches
 * release, dismiss, cancel or clear state held by the target.
 */
package app.core;

import android.view.ActionMode;

import androidx.media3.exoplayer.ExoPlayer;

import app.aethermusic.R;

public final class CleanupRunnable implements Runnable2 {
    /**
     * Values 0 to 15 select a specific case. Every other value, negative ones included, falls to
     * the default branch, which closes a Session.
     */
    public final byte tag;
    public final Object target;

    public CleanupRunnable(Object object, byte b) {
        this.tag = b;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                // Tag 0 starts the held config, or only logs a warning while the config is still
                // null.
                Config config = ((ConfigHolder) this.target).config;
                if (config != null) {
                    config.start();
                    return;
                } else {
                    Logger3.warn("Launcher has not been initialized");
                    return;
                }
            case 1:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                // The dialog is dismissed first, and only then is its bottom sheet told that it
                // was dismissed.
                sheetDialog.dismiss();
                BottomSheet bottomSheet = sheetDialog.bottomSheet;
                bottomSheet.onDismissed();
                return;
            case 2:
                ComposeOverlay composeOverlay = (ComposeOverlay) this.target;
                // Releases the overlay and drops its lifecycle-owner tag before removing the view
                // synchronously from its window manager.
                composeOverlay.release();
                composeOverlay.setTag(R.id.view_tree_lifecycle_owner, null);
                composeOverlay.windowManager.removeViewImmediate(composeOverlay);
                return;
            case 3:
                ActionSession actionSession = (ActionSession) this.target;
                CounterOwner counterOwner = actionSession.controller;
                // Cancels any running job before resetting the counter owner. It then finishes the
                // action mode if one exists and clears the reference, so the session keeps no
                // stale action mode.
                Job2 job2 = counterOwner.job;
                if (job2 != null) {
                    job2.cancel();
                }
                counterOwner.reset();
                ActionMode actionMode = actionSession.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                actionSession.actionMode = null;
                return;
            case 4:
                // Closes the resource only when the holder currently has one; a null value makes
                // this branch do nothing.
                Resource resource = (Resource) ((ResourceHolder) this.target).resource.getValue();
                if (resource != null) {
                    resource.close();
                    return;
                }
                return;
            case 5:
                ((ClickAction) this.target).invoke();
                return;
            case 6:
                ((Releasable) this.target).release();
                return;
            case 7:
                AnimationProgress animation = (AnimationProgress) this.target;
                // Marks the animation as not finished and sets its progress straight to the end
                // value 1.0.
                animation.finished.setValue(Boolean.FALSE);
                animation.progress.setValue(1.0f);
                return;
            case 8:
                ((SheetState) this.target).errorFlow.setValue(null);
                return;
            case 9:
                ((ListenerHolder) this.target).listener = null;
                return;
            case 10:
                TokenHolder tokenHolder = (TokenHolder) this.target;
                Token token = tokenHolder.token;
                if (token != null) {
                    // Deactivates the current token if there is one, then drops it from the
                    // holder.
                    token.active = false;
                }
                tokenHolder.token = null;
                return;
            case 11:
                Registration registration = (Registration) this.target;
                // Flags the registration as cancelled, zeroes its count and removes it from its
                // owner. It then disposes the chained next registration and clears that link.
                registration.cancelled = true;
                registration.count = 0;
                registration.owner.registrations.remove(registration);
                Registration registration2 = registration.next;
                if (registration2 != null) {
                    registration2.dispose();
                }
                registration.next = null;
                return;
            case 12:
                PlayerState3 playerState3 = (PlayerState3) this.target;
                ExoPlayer deck = playerState3.getVideoPlayer();
                // The video player is released before the published player is cleared, and the reload count returns to 0.
                if (deck != null) {
                    ((ExoPlayerImpl) deck).release();
                }
                // The seek flow is cleared before the state is marked inactive.
                playerState3.seekFlow.setValue(null);
                playerState3.setActive(false);
                playerState3.reloadCounter.setValue(0);
                return;
            case 13:
                ToggleState toggleState = (ToggleState) this.target;
                // Clears the initial state before switching the toggle off.
                toggleState.initialState.setValue(null);
                toggleState.setState(false);
                return;
            case 14:
                SettableValue settableValue = (SettableValue) this.target;
                // Writes null only when a value is present, so an already empty value is left
                // alone.
                if (((LongValue) settableValue.getValue()) != null) {
                    settableValue.setValue(null);
                    return;
                }
                return;
            case 15:
                ((PlaylistImporter) this.target).requestCount.decrementAndGet();
                return;
            default:
                ((Session) this.target).close();
                return;
        }
    }
}
