package app.core;

import android.view.View;

/** The listener a HostView's composition watches its window attachment through. */
public interface AttachListener extends View.OnAttachStateChangeListener {
}
