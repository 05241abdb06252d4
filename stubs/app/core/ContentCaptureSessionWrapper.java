package app.core;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

// Stand-in for androidx.core's ContentCaptureSessionCompat: a view's content capture session with the view it
// reports for.
public final class ContentCaptureSessionWrapper {
    public final ContentCaptureSession session;
    public final View view;
    public final byte kind;

    public ContentCaptureSessionWrapper(ContentCaptureSession session, View view, byte kind) {
        this.session = session;
        this.view = view;
        this.kind = kind;
    }
}
