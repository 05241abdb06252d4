package app.core;

import android.view.View;

// Stand-in for androidx.core's ViewCompat content capture call under the name ActionInvoker3 calls it.
public final class ContentCaptureCompat {
    private ContentCaptureCompat() {
    }

    /** Marks the view as important for content capture (API 30 and up). */
    public static void enable(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
