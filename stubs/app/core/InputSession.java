package app.core;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for Compose's TextInputSession: its input service (whose current session it must be to speak) and the
// platform service a placed field reports its text layout to.
public final class InputSession {
    public final Service service;
    public final PlatformService platformService;

    public InputSession(Service service, PlatformService platformService) {
        this.service = service;
        this.platformService = platformService;
    }

    // The text input service: the session open now.
    public static final class Service implements ViewModel {
        public final AtomicReference current = new AtomicReference();
    }

    // The platform input service: the field's value, offset mapping, layout, transform to the root, and bounds;
    // and the focused rectangle (in the window) the keyboard keeps in view.
    public interface PlatformService {
        void notifyFocusedRect(Point2 rect);

        void updateTextLayout(TextFieldValue value, OffsetMapper mapper, LayoutResult layout, CoordinateTransform toRoot,
                Point2 innerBounds, Point2 decorationBounds);
    }
}
