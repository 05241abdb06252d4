package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.aether.recognition.RecognizeOverlayActivity;
import app.aether.recognition.RecognizeOverlayService;

/**
 * ActionInvoker's kind 11, moved here while ActionInvoker is left out: the Privacy & Legal section's bubble button
 * ("Allow", "Bubble" or "Off").
 */
public final class OverlayBubbleAction implements ClickAction {
    public final Context context;
    public final ek6 overlayAllowed;
    public final ek6 bubbleShown;
    public final ek6 bubbleActive;

    public OverlayBubbleAction(Context context, ek6 overlayAllowed, ek6 bubbleShown, ek6 bubbleActive) {
        this.context = context;
        this.overlayAllowed = overlayAllowed;
        this.bubbleShown = bubbleShown;
        this.bubbleActive = bubbleActive;
    }

    @Override
    public final Object invoke() {
        Context context3 = this.context;
        // Without overlay permission, this opens this package's overlay settings page. If
        // both flags are on, it stops the overlay service; otherwise it launches the
        // overlay activity.
        if (!((Boolean) overlayAllowed.getValue()).booleanValue()) {
            context3.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context3.getPackageName())));
        } else if (((Boolean) bubbleShown.getValue()).booleanValue() && ((Boolean) bubbleActive.getValue()).booleanValue()) {
            RecognizeOverlayService.Companion.getClass();
            context3.getClass();
            context3.startService(new Intent(context3, (Class<?>) RecognizeOverlayService.class).setAction("app.aether.overlay.STOP"));
        } else {
            RecognizeOverlayActivity.Companion.getClass();
            context3.startActivity(OverlayLaunch.intent(context3, true));
        }
        return UnitValue.INSTANCE;
    }
}
