package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureSession;
import android.view.Surface;
import android.view.View;

import java.util.function.Consumer;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for Compose's ComposeScrollCaptureCallback: the system's scroll capture of one scrolling node of a view.
// The session's start and end set the registrar's isCapturing. The UI runtime stand-in scrolls and places nothing,
// so an image request draws the view as it stands into the session's surface and reports the part of the asked
// area that lies in the node's bounds.
public final class ScrollCaptureHandler implements ScrollCaptureCallback {
    private final IntBounds bounds;
    private final ScrollCaptureRegistrar registrar;
    private final View view;

    public ScrollCaptureHandler(ComposeViewNode node, IntBounds bounds, CoroutineScope scope, ScrollCaptureRegistrar registrar, View view) {
        this.bounds = bounds;
        this.registrar = registrar;
        this.view = view;
    }

    @Override
    public void onScrollCaptureSearch(CancellationSignal signal, Consumer<Rect> onReady) {
        onReady.accept(RectConversions.toRect(bounds));
    }

    @Override
    public void onScrollCaptureStart(ScrollCaptureSession session, CancellationSignal signal, Runnable onReady) {
        registrar.isCapturing.setValue(Boolean.TRUE);
        onReady.run();
    }

    @Override
    public void onScrollCaptureImageRequest(ScrollCaptureSession session, CancellationSignal signal, Rect captureArea, Consumer<Rect> onComplete) {
        Rect captured = new Rect(captureArea);
        if (!captured.intersect(0, 0, bounds.right - bounds.left, bounds.bottom - bounds.top)) {
            captured.setEmpty();
        }
        Surface surface = session.getSurface();
        Canvas canvas = surface.lockCanvas(null);
        try {
            canvas.translate(-captureArea.left, -captureArea.top);
            view.draw(canvas);
        } finally {
            surface.unlockCanvasAndPost(canvas);
        }
        onComplete.accept(captured);
    }

    @Override
    public void onScrollCaptureEnd(Runnable onReady) {
        registrar.isCapturing.setValue(Boolean.FALSE);
        onReady.run();
    }
}
